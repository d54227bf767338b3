/*
 * Implementers write only onDownloadResult; by default, onEvent forwards each event to it
 * unchanged.
 */
package app.download

/** A DownloadCallback that takes the result as onDownloadResult. */
interface DownloadListener : DownloadCallback {
    fun onDownloadResult(downloadResult: DownloadEvent)

    override fun onEvent(event: DownloadEvent) = onDownloadResult(event)
}
