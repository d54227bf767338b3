/*
 * Fetches a script string from the web state delegate on the IO dispatcher and stores it in the
 * owner's pendingUrl without loading it.
 */
package app.panel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InitJsCoroutine(private val host: WhatsWebView) {
    class InitJsFetch(private val host: WhatsWebView) {
        suspend fun fetch(): String {
            val result: String = host.webStateDelegate.getJavascript()
            return result
        }
    }

    suspend fun run() {
        host.pendingUrl =
            withContext(Dispatchers.IO) {
                InitJsFetch(host).fetch()
            }
    }
}
