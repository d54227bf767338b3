/*
 * Receives WebView download requests, records the URL on the owning view and acts only on blob
 * URLs. It defers to the owner when no MIME type is given, and otherwise passes a DownloadBean
 * with a guessed file name to the host interface.
 */
package app.panel

import android.webkit.DownloadListener
import android.webkit.URLUtil
import app.download.DownloadBean

class DownloadHandler(
    private val owner: WhatsWebView
) : DownloadListener {
    override fun onDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimetype: String?,
        contentLength: Long
    ) {
        if (url == null) {
            return
        }
        // Stored even for non-blob URLs, which are then otherwise ignored.
        owner.downloadUrl = url
        if (owner.downloadUrl.startsWith("blob")) {
            if (mimetype.isNullOrEmpty()) {
                owner.processHeaderBeforeDownload()
            } else {
                owner.hostInterface.startDownload(
                    DownloadBean(
                        url,
                        mimetype,
                        URLUtil.guessFileName(url, contentDisposition, mimetype),
                        "",
                        false
                    )
                )
            }
        }
    }
}
