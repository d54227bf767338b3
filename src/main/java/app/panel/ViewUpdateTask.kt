/*
 * Forwards the stored flag and timestamp to loadDelayedUrl with the web view. Throws if mAgentWeb
 * is null.
 */
package app.panel

class ViewUpdateTask(
    private val owner: WhatsWebView,
    private val forceReload: Boolean,
    private val timestamp: Int
) : Runnable {
    override fun run() {
        owner.loadDelayedUrl(
            owner.mAgentWeb!!.webCreator!!.webView,
            forceReload,
            timestamp
        )
    }
}
