/*
 * Loads the video list on the IO dispatcher. When isScanFiles is false it always queries again.
 * When true it keeps whatever non-empty list is already published and fetches only if nothing is
 * there.
 */
package app.filemanager.coroutines

import com.ixletra.whatsappweb.filemanager.WebFileManagerViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun WebFileManagerViewModel.getVideos(isScanFiles: Boolean) {
    if (!isScanFiles) {
        videoList.value = withContext(Dispatchers.IO) {
            getVideosInBackground(this@getVideos)
        }
    } else {
        var data = videoList.value
        if (data.isNullOrEmpty()) {
            data = withContext(Dispatchers.IO) {
                getVideosInBackground(this@getVideos)
            }
        }
        videoList.value = data
    }
}
