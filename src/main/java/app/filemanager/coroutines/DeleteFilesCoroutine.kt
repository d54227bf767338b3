/*
 * Deletes every file in one chosen media list by handing it to deleteFilesInBackground on the IO
 * dispatcher, then publishes the returned list and raises filesDeleted.
 */
package app.filemanager.coroutines

import com.ixletra.whatsappweb.filemanager.WebFileManagerViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun WebFileManagerViewModel.deleteFiles(deleteType: Int) {
    // 1 = images, 2 = videos, anything else = documents
    val observeData = when (deleteType) {
        1 -> imageList
        2 -> videoList
        else -> docList
    }
    // The `!!` throws if the chosen list holds null.
    val list = observeData.value!!

    val data = withContext(Dispatchers.IO) {
        deleteFilesInBackground(this@deleteFiles, list)
    }

    observeData.value = data
    filesDeleted.value = true
}
