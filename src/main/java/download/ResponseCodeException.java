/*
 * IOException for a response code that cannot be handled, recording the code and the current
 * download offset.
 */
package download;

import java.io.IOException;

public final class ResponseCodeException extends IOException {
    public ResponseCodeException(int code, long offset) {
        super("Response code can't handled on internal " + code + " with current offset " + offset);
    }
}
