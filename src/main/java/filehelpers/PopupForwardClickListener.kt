/*
 * Closes the popup first, then shares the document's file through ShareHelper, using the Uri it
 * gives for the file, but only while the file still exists on disk.
 */
package filehelpers

import android.view.View
import android.widget.PopupWindow
import com.ixletra.whatsappweb.data.WebMediaData
import com.ixletra.whatsappweb.filemanager.DocsFragment
import java.io.File
import app.util2.ShareHelper

/** "Forward" in a document's menu; a file that is gone is not forwarded. */
class PopupForwardClickListener(
    private val popupWindow: PopupWindow,
    private val item: WebMediaData,
    private val fragment: DocsFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        popupWindow.dismiss()
        val file = File(item.filePath)
        // A missing file ends the click silently, with the popup already closed.
        if (!file.exists()) return
        val context = fragment.requireContext()
        // shareUris takes a list; here it holds one entry.
        ShareHelper.shareUris(context, arrayListOf(ShareHelper.getUriForFile(context, file)))
    }
}
