/*
 * Fetches a script from the web state delegate on the IO dispatcher and stores it in pendingUrl.
 * It then stamps lastLoadingTime and loads that script in the owner's web view.
 */
package app.panel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SetStyleCoroutine(private val host: WhatsWebView) {
    class SetStyleFetch(private val host: WhatsWebView) {
        suspend fun fetch(): String {
            val result: String = host.webStateDelegate.getJavascript()
            return result
        }
    }

    suspend fun run() {
        host.pendingUrl =
            withContext(Dispatchers.IO) {
                SetStyleFetch(host).fetch()
            }
        host.lastLoadingTime = System.currentTimeMillis()
        host.mAgentWeb?.webCreator?.webView?.loadUrl(host.pendingUrl)
    }
}
