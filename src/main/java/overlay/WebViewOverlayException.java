/*
 * Checked exception raised when no WebView can be obtained for an overlay, either wrapping a cause
 * or carrying a custom message.
 */
package overlay;

public final class WebViewOverlayException extends Exception {

    public WebViewOverlayException(Exception e) {
        super("Could not obtain webview for the overlay.", e);
    }

    public WebViewOverlayException(String str) {
        super(str);
    }
}
