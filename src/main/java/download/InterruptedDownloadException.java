/*
 * IOException marking an interrupted download.
 */
package download;

import java.io.IOException;

public class InterruptedDownloadException extends IOException {
    /**
     * Shared signal instance; calling printStackTrace on it throws IllegalAccessError, so it
     * should be compared or rethrown rather than logged with a stack trace.
     */
    public static final InterruptedDownloadException SIGNAL = new InterruptedDownloadException() {
        @Override
        public final void printStackTrace() {
            throw new IllegalAccessError("Stack is ignored for signal");
        }
    };

    public InterruptedDownloadException() {
        super("Interrupted");
    }
}
