/*
 * Handles a tap on a row or on a document popup entry that shares the file. Kind 0 reads the item
 * at the holder's bound position and skips holders with NO_POSITION. The other path dismisses the
 * popup and builds a content URI for the item's file through FileShareHelper. It then passes that
 * URI, as a one-element list, to FileShareHelper.shareFiles.
 */
package app.listeners

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import android.widget.PopupWindow
import app.adapter.AdapterBase
import app.statusbar.FileShareHelper
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixletra.whatsappweb.data.WebMediaData
import com.ixletra.whatsappweb.filemanager.DocsFragment
import java.io.File

/**
 * Kind 0 takes a holder, a BaseProviderMultiAdapter and an AdapterBase, and other kinds take a
 * PopupWindow, a WebMediaData and a DocsFragment, in that order.
 */
class OpenFileClickListener(
    val firstArg: Any,
    val secondArg: Any,
    val kind: Int,
    val thirdArg: Any
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val holder = firstArg as BaseViewHolder
                val adapter = secondArg as BaseProviderMultiAdapter<*>
                val provider = thirdArg as AdapterBase<*, *>
                val layoutPosition = holder.bindingAdapterPosition
                if (layoutPosition != RecyclerView.NO_POSITION) {
                    adapter.data[layoutPosition]
                }
            }
            else -> {
                val popupWindow = firstArg as PopupWindow
                val item = secondArg as WebMediaData
                val fragment = thirdArg as DocsFragment
                popupWindow.dismiss()
                val file = File(item.filePath)
                // A missing file ends the click silently, after the popup has already closed.
                if (!file.exists()) return
                val uri = FileShareHelper.getUriForFile(
                    fragment.requireContext(),
                    file
                )
                // requireContext throws IllegalStateException if the fragment is no longer
                // attached at this point.
                FileShareHelper.shareFiles(fragment.requireContext(), arrayListOf(uri))
            }
        }
    }
}
