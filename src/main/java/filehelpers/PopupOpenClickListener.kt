/*
 * Closes the popup, then hands the item to the fragment's openFile; dismissing first means the
 * popup is gone whatever openFile does.
 */
package filehelpers

import android.view.View
import android.widget.PopupWindow
import com.ixletra.whatsappweb.data.WebMediaData
import com.ixletra.whatsappweb.filemanager.DocsFragment

/** "Open" in a document's menu. */
class PopupOpenClickListener(
    private val popupWindow: PopupWindow,
    private val item: WebMediaData,
    private val fragment: DocsFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        popupWindow.dismiss()
        fragment.openFile(item)
    }
}
