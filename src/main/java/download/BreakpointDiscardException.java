/*
 * IOException signalling that saved download progress is discarded and the download restarts from
 * the beginning.
 */
package download;

import java.io.IOException;

public final class BreakpointDiscardException extends IOException {
    public BreakpointDiscardException() {
        super("Discard breakpoint because of on this special case, we have to download from beginning");
    }
}
