/*
 * Fills the image list off the main thread. A false isScanFiles forces a reload. A true one reuses
 * the current list unless it is null or empty, and only then runs getImagesInBackground.
 */
package app.filemanager.coroutines

import com.ixletra.whatsappweb.filemanager.WebFileManagerViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun WebFileManagerViewModel.getImages(isScanFiles: Boolean) {
    if (!isScanFiles) {
        imageList.value = withContext(Dispatchers.IO) {
            getImagesInBackground(this@getImages)
        }
    } else {
        var list = imageList.value
        if (list == null || list.isEmpty()) {
            list = withContext(Dispatchers.IO) {
                getImagesInBackground(this@getImages)
            }
        }
        imageList.value = list
    }
}
