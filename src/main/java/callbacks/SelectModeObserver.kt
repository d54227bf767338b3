/*
 * Toggles the editing group from the selection-mode flag and passes the flag to every page
 * fragment that has a view.
 */
package callbacks

import android.view.View
import com.ixletra.whatsappweb.filemanager.FileSavedActivity

/** Shows the selection bar and every page's check marks while selecting; hides and clears them after. */
class SelectModeObserver(private val activity: FileSavedActivity) : (Boolean) -> Unit {
    override fun invoke(selecting: Boolean) {
        with(activity) {
            binding.gpEditing.visibility = if (selecting) View.VISIBLE else View.GONE
            if (selecting) {
                // Locks paging so the page that share reads from pager.currentItem cannot change
                // mid-selection.
                binding.pager.canScroll = false
                binding.tabLayout.visibility = View.GONE
                binding.flShadow.visibility = View.GONE
                setTabsClickable(false)
            } else {
                isAllSelected = false
            }
            // Skips fragments whose view is not created yet, since they have no list to mark.
            listOf(mImageFragment, mVideoFragment, mDocsFragment)
                .filter { it.view != null }
                .forEach { it.showSelection(selecting) }
        }
    }
}
