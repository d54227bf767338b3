/*
 * Deletes one image by index. The item is removed from the live list, deleted by name and by path,
 * and its LitePal row is removed. The checked count is then adjusted and the list republished.
 */
package app.filemanager.coroutines

import com.ixletra.whatsappweb.data.WebMediaData
import com.ixletra.whatsappweb.data.db.FileData
import com.ixletra.whatsappweb.filemanager.WebFileManagerViewModel
import files.FileDeleter
import org.litepal.LitePal

fun WebFileManagerViewModel.deleteImages(selectItem: Int) {
    val data = imageList.value!!
    val itemData: WebMediaData?

    if (data.isNotEmpty() && (selectItem >= 0 && selectItem <= data.size - 1)) {
        // Only an ArrayList backing the live data can be modified in place
        itemData = (data as? ArrayList<WebMediaData>)?.removeAt(selectItem)
        if (itemData != null) {
            this@deleteImages.deleteFile(itemData.fileName)
            FileDeleter.delete(itemData.filePath)
            LitePal.delete(FileData::class.java, itemData.id)
            // Deleting a checked item lowers checkedCount, clamped at zero, before it is reported
            // with code 1.
            if (itemData.isChecked) {
                checkedCount -= 1
                if (checkedCount < 0) checkedCount = 0
            }
            updateCheckedCount(checkedCount, 1)
        }
        // Reassigned even when nothing was removed, so observers are still notified.
        imageList.value = data
    }
}
