/*
 * Handles the option buttons on the saved-files screen. Kind 0 goes straight to the delete dialog;
 * any other kind shares the visible page's checked files.
 */
package callbacks

import android.view.View
import app.util2.ShareHelper
import com.ixletra.whatsappweb.filemanager.FileSavedActivity

/** kind 0 asks to delete the checked files of the shown page; any other kind forwards them. */
class OptionClickListener(private val activity: FileSavedActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        if (kind == 0) {
            activity.showDeleteDialog()
            return
        }
        // Stops before tracking, so an empty selection is neither shared nor counted.
        if (!activity.hasSelectedItems()) return
        activity.trackAction(2)
        // Page positions 0, 1 and 2 hold the types 1, 2 and 4.
        val type = 1 shl activity.binding.pager.currentItem
        ShareHelper.shareUris(activity, activity.mViewModel.getCheckedUris(type))
    }
}
