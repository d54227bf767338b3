package app.web

import com.ixletra.whatsappweb.data.db.FileData

/**
 * Sets downloadSuc and saves the record; callers run it on Dispatchers.IO.
 */
object MarkDownloadedCoroutine {
    suspend fun run(fileData : FileData) {
        fileData.downloadSuc = true
        fileData.save()
    }
}
