/*
 * Fills the document list on the IO dispatcher. With isScanFiles false it always reloads. With it
 * true it keeps a non-empty cached list and loads only when the list is null or empty.
 */
package app.filemanager.coroutines

import com.ixletra.whatsappweb.filemanager.WebFileManagerViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun WebFileManagerViewModel.getDocuments(isScanFiles: Boolean) {
    if (!isScanFiles) {
        docList.value = withContext(Dispatchers.IO) {
            getDocumentsInBackground(this@getDocuments)
        }
    } else {
        var data = docList.value
        if (data.isNullOrEmpty()) {
            data = withContext(Dispatchers.IO) {
                getDocumentsInBackground(this@getDocuments)
            }
        }
        docList.value = data
    }
}
