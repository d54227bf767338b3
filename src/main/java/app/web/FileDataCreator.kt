/*
 * Builds a record for an upload that is not yet downloaded and stores it, keyed by its original
 * file name. The path joins the orientation setting's save directory with the upload's file name.
 * If a row with the same originFileName exists, the first such row is overwritten; otherwise a new
 * row is inserted.
 */
package app.web

import app.download.DownloadBean
import app.orientation.OrientationSetting
import com.ixletra.whatsappweb.data.db.FileData
import com.ixletra.whatsappweb.web.WebChatViewModel
import org.litepal.LitePal
import java.io.File

class FileDataCreator(private val upload: DownloadBean, private val viewModel: WebChatViewModel) {

    fun createFileData(): FileData {
        val filePath = OrientationSetting.saveDir.path + File.separator + upload.fileName
        val data = FileData()
        data.setFileName(upload.fileName)
        data.setFilePath(filePath)
        data.setOriginFileName(upload.originFileName)
        data.setMimeType(upload.mimeType)
        data.setLastModifiedTime(System.currentTimeMillis())
        data.setFileType(viewModel.getFileType(upload))
        data.setDuration(0)
        data.setDownloadSuc(false)

        val dbFile: List<FileData>? = LitePal.where("originFileName = ?", upload.originFileName)
            .find(FileData::class.java)

        // A null result and an empty result both mean there is no earlier row.
        val fileData = if (dbFile == null || dbFile.isEmpty()) null else dbFile[0]
        if (fileData != null) {
            data.update(fileData.getId().toLong())
        } else {
            data.save()
        }
        return data
    }
}
