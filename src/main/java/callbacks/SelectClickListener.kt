/*
 * Handles the selection bar buttons, where only kind 0 is special; every other kind falls back to
 * the activity's Back behaviour.
 */
package callbacks

import android.view.View
import com.ixletra.whatsappweb.filemanager.FileSavedActivity

/** kind 0 asks to delete the checked files of the shown page; any other kind acts as Back. */
class SelectClickListener(private val activity: FileSavedActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        if (kind == 0) activity.showDeleteDialog() else activity.onBackPressed()
    }
}
