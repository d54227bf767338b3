/*
 * IOException reporting that free storage is below what a download requires, with both amounts in
 * the message, free amount first.
 */
package download;

import java.io.IOException;

public final class InsufficientSpaceException extends IOException {

    public InsufficientSpaceException(long requiredSpace, long freeSpace) {
        super("There is Free space less than Require space: " + freeSpace + " < " + requiredSpace);
    }
}
