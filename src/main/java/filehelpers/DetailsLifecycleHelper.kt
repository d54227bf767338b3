/*
 * Connects the details pager's callbacks to FileSavedActivity. Dismissal pops the fragment back
 * stack, share and forward taps go to trackDetailAction with codes 1 and 2, and a removed file
 * goes to the image or video delete of the view model. Which delete runs depends on the activity's
 * current tab.
 */
package filehelpers

import androidx.fragment.app.FragmentManager
import app.annotations.DetailsLifecycleListener
import app.filemanager.coroutines.deleteImages
import app.filemanager.coroutines.deleteVideos
import com.ixletra.whatsappweb.filemanager.FileSavedActivity

/** What the details pager tells the saved-files screen it was opened from. */
class DetailsLifecycleHelper(
    private val fragmentManager: FragmentManager,
    private val activity: FileSavedActivity
) : DetailsLifecycleListener {
    /**
     * Neither view callback needs any work here.
     */
    override fun onViewCreated() {}

    override fun onViewDestroyed() {}

    /** Closed: drops the back-stack entry the pager was added with. */
    override fun onDismiss() = fragmentManager.popBackStack()

    /** Share tapped. */
    override fun cancel() = activity.trackDetailAction(1)

    /** Forward tapped. */
    override fun pause() = activity.trackDetailAction(2)

    /** Delete tapped once: nothing is removed before the confirmation. */
    override fun release() {}

    /** Deletes the file at index of the shown page, with its row, and updates the page. */
    override fun onFileRemoved(index: Int) {
        // Tab 0 deletes from the images and tab 1 from the videos; any other tab deletes nothing.
        when (activity.binding.pager.currentItem) {
            0 -> activity.mViewModel.deleteImages(index)
            1 -> activity.mViewModel.deleteVideos(index)
        }
    }
}
