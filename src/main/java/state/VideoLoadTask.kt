/*
 * Wraps getVideos as a suspend function type, so it can be passed wherever a suspend
 * (CoroutineScope) -> Unit block is expected; each call runs getVideos with the flag given at
 * construction.
 */
package state

import app.filemanager.coroutines.getVideos
import com.ixletra.whatsappweb.filemanager.WebFileManagerViewModel
import kotlinx.coroutines.CoroutineScope

/** Loads the videos page: true keeps a list already loaded, false reads the database again. */
class VideoLoadTask(
    private val keepLoaded: Boolean,
    private val model: WebFileManagerViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = model.getVideos(keepLoaded)
}
