/*
 * IOException raised when a task limited to Wi-Fi would download on another network type.
 */
package download;

import java.io.IOException;

public final class WifiOnlyException extends IOException {
    public WifiOnlyException() {
        super("Only allows downloading this task on the wifi network type!");
    }
}
