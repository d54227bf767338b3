/*
 * Turns each check-count update into the select-all flag and icon on the saved-files screen.
 */
package callbacks

import com.ixletra.whatsappweb.R
import com.ixletra.whatsappweb.filemanager.FileSavedActivity
import state.ProgressState

/** Keeps the select-all icon and its flag in step with the shown page's check marks. */
class SelectionStateObserver(private val activity: FileSavedActivity) : (ProgressState) -> Unit {
    override fun invoke(state: ProgressState) {
        // Zero items never counts as all selected: 0 of 0 gives false and the unselected icon.
        activity.isAllSelected = state.totalCount > 0 && state.checkedCount == state.totalCount
        activity.binding.ivSelectAll.setImageResource(
            if (activity.isAllSelected) R.drawable.ic_media_selected else R.drawable.ic_media_unselected
        )
    }
}
