/*
 * Deletes one video by position. It is taken out of the live list, deleted by file name and by
 * path, and its LitePal record is dropped. The checked count is then updated and the list
 * published again.
 */
package app.filemanager.coroutines

import com.ixletra.whatsappweb.data.WebMediaData
import com.ixletra.whatsappweb.data.db.FileData
import com.ixletra.whatsappweb.filemanager.WebFileManagerViewModel
import files.FileDeleter
import org.litepal.LitePal

fun WebFileManagerViewModel.deleteVideos(selectItem: Int) {
    val data = videoList.value!!
    val itemData: WebMediaData?

    if (data.isNotEmpty() && (selectItem >= 0 && selectItem <= data.size - 1)) {
        // Only an ArrayList backing the live data can be modified in place
        itemData = (data as? ArrayList<WebMediaData>)?.removeAt(selectItem)
        if (itemData != null) {
            this@deleteVideos.deleteFile(itemData.fileName)
            FileDeleter.delete(itemData.filePath)
            LitePal.delete(FileData::class.java, itemData.id)
            // A checked video lowers checkedCount, which never goes below zero, before it is
            // reported with code 2.
            if (itemData.isChecked) {
                checkedCount -= 1
                if (checkedCount < 0) checkedCount = 0
            }
            updateCheckedCount(checkedCount, 2)
        }
        // Set even if the index was valid but nothing was removed.
        videoList.value = data
    }
}
