/*
 * IOException wrapping an okdownload ResumeFailedCause, whose string form goes into the message.
 */
package download;

import java.io.IOException;

import com.liulishuo.okdownload.core.cause.ResumeFailedCause;

public final class ResumeFailedException extends IOException {
    public ResumeFailedException(ResumeFailedCause error) {
        super("Resume failed because of " + error);
    }
}
