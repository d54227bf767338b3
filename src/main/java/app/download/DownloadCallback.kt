/*
 * One event per download call; DownloadListener adapts it to onDownloadResult.
 */
package app.download

/** Receives the result of one Downloader.download call. */
interface DownloadCallback {
    fun onEvent(event: DownloadEvent)
}
