/*
 * Turns the listener-based downloader into a suspending call by resuming the stored continuation
 * with the reported event.
 */
package app.web

import app.download.DownloadEvent
import app.download.DownloadListener
import kotlin.coroutines.Continuation

class DownloadCallback(private val continuation: Continuation<DownloadEvent>) : DownloadListener {

    /**
     * A second report would resume an already resumed continuation and throw
     * IllegalStateException.
     */
    override fun onDownloadResult(downloadResult: DownloadEvent) { continuation.resumeWith(Result.success(downloadResult)) }
}
