/*
 * General IOException for download errors, carrying only the caller's message.
 */
package download;

import java.io.IOException;

public final class DownloadException extends IOException {

    public DownloadException(String s) {
        super(s);
    }
}
