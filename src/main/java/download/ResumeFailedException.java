package download;

import java.io.IOException;

import error.DownloadError;

public final class ResumeFailedException extends IOException {
    /**
     * The error is embedded through string concatenation, so null shows as "null".
     */
    public ResumeFailedException(DownloadError error) {
        super("Resume failed because of " + error);
    }
}
