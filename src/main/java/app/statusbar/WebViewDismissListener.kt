/*
 * Calls destroy on the wrapped web view whenever the dialog is dismissed, tying its lifetime to
 * the dialog.
 */
package app.statusbar

import android.content.DialogInterface
import android.content.DialogInterface.OnDismissListener
import app.statusbar.web.WebViewRef

class WebViewDismissListener(val webView: WebViewRef) : OnDismissListener {
  override fun  onDismiss  (dialog: DialogInterface?) {
    webView.destroy()
  }
}
