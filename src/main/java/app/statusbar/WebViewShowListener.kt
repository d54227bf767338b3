/*
 * Each time the dialog is shown, it enables JavaScript, wide viewport, overview mode and zoom,
 * bypasses the cache, sets a default WebViewClient and loads a fixed page.
 */
package app.statusbar

import android.content.DialogInterface
import android.content.DialogInterface.OnShowListener
import android.webkit.WebSettings.LOAD_NO_CACHE
import android.webkit.WebViewClient
import app.statusbar.web.WebViewRef

class WebViewShowListener(val webView: WebViewRef) : OnShowListener {
  override fun  onShow  (dialog: DialogInterface?) {
    webView.settings.apply {
      javaScriptEnabled = true; useWideViewPort = true; loadWithOverviewMode = true; setSupportZoom(true); cacheMode = LOAD_NO_CACHE
    }
    webView.setWebViewClient(WebViewClient())
    webView.loadUrl("https://app-info.example/home")
  }
}
