/*
 * IOException reporting a file still busy after a run; INSTANCE is one shared instance for reuse.
 */
package download;

import java.io.IOException;

public class FileBusyException extends IOException {
    public static final FileBusyException INSTANCE = new FileBusyException() {
    };

    public FileBusyException() {
        super("File busy after run");
    }
}
