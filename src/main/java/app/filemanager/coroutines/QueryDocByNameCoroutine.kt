/*
 * Finds a stored document record by exact file name through LitePal, returning the first matching
 * row or null when none exists.
 */
package app.filemanager.coroutines

import com.ixletra.whatsappweb.data.db.FileData
import com.ixletra.whatsappweb.filemanager.WebFileManagerViewModel
import org.litepal.LitePal

fun WebFileManagerViewModel.queryDocByName(
    fileName: String,
): FileData? {
    // File type 4 marks documents
    val list = LitePal
        .where(
            "fileName = ? and fileType = ?",
            fileName, 4.toString()
        )
        .find(FileData::class.java)
    var data: FileData? = null
    // With duplicate names, only the first row found is returned.
    if (!list.isNullOrEmpty()) {
        data = list[0]
    }
    return data
}
