/*
 * Runs one download from start to finish and reports each outcome through
 * viewModel.resultListener. It first rejects non-blob URLs and unnamed files, and skips files the
 * database already marks as done. It then builds a FileData record and suspends on the downloader
 * through DownloadCallback. On result code 2 or 4 it hands the record to DeleteFileTask. Otherwise
 * it reads the duration, persists the record as downloaded and reports code 1. Database and
 * metadata work runs on Dispatchers.IO, and listener calls stay on the caller's context.
 */
package app.web

import android.media.MediaMetadataRetriever
import android.text.TextUtils
import analytics.EventLogger
import app.download.DownloadEvent
import app.download.DownloadBean
import com.ixletra.whatsappweb.data.db.FileData
import com.ixletra.whatsappweb.web.WebChatViewModel
import java.io.File
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object DownloadCoroutine {

    object DurationLoader {

        /**
         * Fills fileData.duration from the file's media metadata, which is given in milliseconds.
         */
        fun load(fileData : FileData) {
            val mmr = MediaMetadataRetriever()
            try {
                mmr.setDataSource(fileData.filePath)
                val rs = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                // For example, "12345" becomes 12345L, while a null, empty or non-digit value
                // stores -1.
                fileData.duration = if (!TextUtils.isEmpty(rs) && TextUtils.isDigitsOnly(rs)) rs?.toLong() ?: 0L else -1L
            } catch (e: Exception) {
                // On an exception the duration keeps whatever value it had before.
                e.printStackTrace()
            } finally {
                // Frees the retriever's native resources whether or not reading succeeded.
                mmr.release()
            }
        }

    }

    suspend fun run(download: DownloadBean, viewModel: WebChatViewModel) {
        if (download.url.startsWith("blob")) {
            if (download.fileName.isEmpty()) {
                viewModel.resultListener?.onDownloadEvent(DownloadEvent(2, -1, download))
                return
            }
            // A blob download is skipped with code 8 when a matching row already has downloadSuc
            // set.
            val alreadyDownloaded = withContext(Dispatchers.IO) { IsFileDownloadedCoroutine.run(viewModel, download) }
            if (alreadyDownloaded) {
                viewModel.resultListener?.onDownloadEvent(DownloadEvent(8, -1, download))
                return
            }
        } else {
            viewModel.resultListener?.onDownloadEvent(DownloadEvent(2, -1, download))
            return
        }
        // Code 16 is sent before any file work starts; the final outcome follows later.
        viewModel.resultListener?.onDownloadEvent(DownloadEvent(16, -1, download))
        val fileData = withContext(Dispatchers.IO) { FileDataCreator(download, viewModel).createFileData() }
        val mediaType = fileData.fileType
        // Suspends until the downloader reports its result through the callback
        val downloadResult = suspendCoroutine<DownloadEvent> { continuation ->
            viewModel.downloader!!.download(download.url, fileData.fileName, mediaType, DownloadCallback(continuation))
        }
        // Codes 2 and 4 end the flow after the new record is handed to DeleteFileTask.
        if (downloadResult.code == 2 || downloadResult.code == 4) {
            // The "repeat" event is logged only for code 4 with media type 8 or 16.
            if (downloadResult.code == 4 && (mediaType == 8 || mediaType == 16)) {
                EventLogger.logEvent("success_download_status", "repeat")
            }
            withContext(Dispatchers.IO) { DeleteFileTask(fileData, null).invokeSuspend(Unit) }
            // The downloader's event is given this request's bean before it is forwarded.
            downloadResult.downloadBean = download
            viewModel.resultListener?.onDownloadEvent(downloadResult)
            return
        }
        fileData.hash = downloadResult.hash
        val file = File(fileData.filePath)
        val exists = file.exists()
        // Even after a non-2/4 result, a file missing on disk turns the outcome into code 2.
        if (exists) {
            // Duration is read only for media types 2 and 16.
            if (mediaType == 2 || mediaType == 16) {
                withContext(Dispatchers.IO) { DurationLoader.load(fileData) }
            }
        } else {
            withContext(Dispatchers.IO) { DeleteFileTask(fileData, null).invokeSuspend(Unit) }
            viewModel.resultListener?.onDownloadEvent(DownloadEvent(code = 2, type = mediaType, downloadBean = download))
            return
        }
        // The record is persisted before the code 1 report, so later lookups see it as downloaded.
        withContext(Dispatchers.IO) { MarkDownloadedCoroutine.run(fileData) }
        if (mediaType == 8 || mediaType == 16) {
            EventLogger.logEvent("success_download_status", "new")
        } else {
            EventLogger.logEvent("click_download", "success")
        }
        viewModel.resultListener?.onDownloadEvent(DownloadEvent(code = 1, type = mediaType, downloadBean = download))
    }
}
