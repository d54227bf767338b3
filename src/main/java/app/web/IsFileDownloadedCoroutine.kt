/*
 * Checks whether a FileData row matching both the file name and the media type from
 * viewModel.getFileType is flagged downloadSuc. The database query blocks, so DownloadCoroutine
 * calls this on Dispatchers.IO.
 */
package app.web

import app.download.DownloadBean
import com.ixletra.whatsappweb.data.db.FileData
import com.ixletra.whatsappweb.web.WebChatViewModel
import org.litepal.LitePal

object IsFileDownloadedCoroutine {

    fun run(viewModel : WebChatViewModel, download : DownloadBean): Boolean {
        val mediaType = viewModel.getFileType(download)
        val fileName = download.fileName

        var fileData : FileData? = null
        val filesData = LitePal.where("fileName = ? and fileType = ?", fileName, mediaType.toString()).find(FileData::class.java)
        if(filesData != null && filesData.isNotEmpty()){
            fileData = filesData[0]
        }
        // Only the first matching row counts, so a later successful duplicate is ignored; no row
        // gives false.
        return fileData != null && fileData.downloadSuc
    }
}
