/*
 * Receives the result of deleting the checked saved files and leaves selection mode on the
 * activity only when it is true. False changes nothing.
 */
package callbacks

import com.ixletra.whatsappweb.filemanager.FileSavedActivity

/** A delete of the checked files ends with true here, which closes selection mode. */
class FilesDeletedObserver(private val activity: FileSavedActivity) : (Boolean) -> Unit {
    override fun invoke(done: Boolean) {
        if (done) activity.exitSelectionMode()
    }
}
