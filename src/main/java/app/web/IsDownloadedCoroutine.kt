/*
 * Sets the bean's isDownloaded flag from a database lookup by original file name on
 * Dispatchers.IO, then passes the bean to the result listener.
 */
package app.web

import app.download.DownloadBean
import com.ixletra.whatsappweb.web.WebChatViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object IsDownloadedCoroutine {
    suspend fun run(viewModel : WebChatViewModel, download : DownloadBean) {
        download.isDownloaded = withContext(Dispatchers.IO) { IsFileExistCoroutine.run(download.originFileName) }
        viewModel.resultListener?.onDownloadChecked(download)
    }
}
