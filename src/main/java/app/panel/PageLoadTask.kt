/*
 * Counts one more attempt on the owner, then calls scheduleHideRetry with the stored arguments.
 * Throws if mAgentWeb is null.
 */
package app.panel

class PageLoadTask(
    private val owner: WhatsWebView,
    private val forceReload: Boolean,
    private val timestamp: Long
) : Runnable {
    override fun run() {
        owner.tryCount++
        owner.scheduleHideRetry(
            owner.mAgentWeb!!.webCreator!!.webView,
            forceReload,
            timestamp,
            false
        )
    }
}
