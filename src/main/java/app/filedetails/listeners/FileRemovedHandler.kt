/*
 * Runs after a file is removed from the details dialog and deletes the current entry from the
 * fragment's list and both adapters. It then refreshes the positions that shifted and either
 * dismisses the dialog when nothing remains, or reselects a valid index and updates the title,
 * duration and playback. All state lives on the fragment, and the handler only reads and writes
 * its fields.
 */
package app.filedetails.listeners

import app.util2.MiscUtils
import com.ixletra.whatsappweb.filedetails.FileDetailsDialogFragment
import model.FileItem
import results.ActionResult

class FileRemovedHandler(
    val fragment: FileDetailsDialogFragment<FileItem>,
    val fullRefresh: Boolean
) : (ActionResult) -> Unit {

    override fun invoke(it: ActionResult) {
        with(fragment) {
            // The lifecycle helper is told before the list shrinks, so currentIndex still names
            // the removed file.
            lifecycleHelper?.onFileRemoved(currentIndex)
            files.removeAt(currentIndex)
            pagerAdapter.notifyItemRemoved(currentIndex)
            overviewAdapter.notifyItemRemoved(currentIndex)

            // When fullRefresh is false, videos redraw both adapters fully, while other files
            // rebind only the positions from currentIndex to the end, which all moved down by one.
            if (!fullRefresh) {
                if (isVideo()) {
                    pagerAdapter.notifyDataSetChanged()
                    overviewAdapter.notifyDataSetChanged()
                } else {
                    pagerAdapter.notifyItemRangeChanged(
                        currentIndex,
                        files.size - currentIndex
                    )
                    overviewAdapter.notifyItemRangeChanged(
                        currentIndex,
                        files.size - currentIndex
                    )
                }
            }

            if (files.size <= 0) dismiss()
            else {
                // Clamps the index into 0..size-1. Removing the last of 3 files at index 2 leaves
                // a size of 2, so the index becomes 1.
                currentIndex = when {
                    currentIndex <= 0 -> 0
                    currentIndex >= files.size -> files.size - 1
                    else -> currentIndex
                }
                selectFile(currentIndex)
                currentFile = files[currentIndex]
                titleText.text = FileDetailsDialogFragment.shortenTitle(currentFile?.name)
                currentFile?.let { currentFile ->
                    if (isVideo()) durationText.text = MiscUtils.formatDuration(currentFile.duration)
                }
                isPlaying = true
                togglePlayPause()
            }
        }
    }
}
