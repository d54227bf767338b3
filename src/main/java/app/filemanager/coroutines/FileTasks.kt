/*
 * Query and delete helpers over LitePal's FileData rows for the file manager. The three getters
 * share one private query that ORs fileType matches and converts the rows through the view model's
 * toMediaDataList. The delete walks a list, removing checked items and returning the rest.
 */
package app.filemanager.coroutines

import com.ixletra.whatsappweb.data.WebMediaData
import com.ixletra.whatsappweb.data.db.FileData
import com.ixletra.whatsappweb.filemanager.WebFileManagerViewModel
import files.FileDeleter
import org.litepal.LitePal

// The blocking halves of the page loads and deletes, run on Dispatchers.IO by the coroutines here.

/** Saved rows of the given file types, with the rows of gone files dropped. */
private fun WebFileManagerViewModel.findFiles(vararg types: Int): ArrayList<WebMediaData> {
    // One placeholder per type: findFiles(1, 8) builds "fileType = ? or fileType = ?" with the
    // arguments "1" and "8".
    val where = types.joinToString(" or ") { "fileType = ?" }
    val args = types.map { it.toString() }.toTypedArray()
    return toMediaDataList(LitePal.where(where, *args).find(FileData::class.java))
}

/** Images and status photos. */
fun getImagesInBackground(model: WebFileManagerViewModel) = model.findFiles(1, 8)

/** Videos and status videos. */
fun getVideosInBackground(model: WebFileManagerViewModel) = model.findFiles(2, 16)

fun getDocumentsInBackground(model: WebFileManagerViewModel) = model.findFiles(4)

/** Deletes each checked item (its Downloads copy, its file and its row); returns the others. */
fun deleteFilesInBackground(model: WebFileManagerViewModel, list: List<WebMediaData>): ArrayList<WebMediaData> {
    val kept = ArrayList<WebMediaData>()
    for (item in list) {
        // Unchecked items keep their order in the returned list.
        if (!item.isChecked) {
            kept.add(item)
            continue
        }
        // Each checked item gets three separate deletes, and none is rolled back if a later one
        // fails.
        model.deleteFile(item.fileName)
        FileDeleter.delete(item.filePath)
        LitePal.delete(FileData::class.java, item.id)
    }
    return kept
}
