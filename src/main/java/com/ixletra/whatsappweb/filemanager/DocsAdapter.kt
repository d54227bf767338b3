/*
 * Binds document rows. In selection mode it flips a row's check mark before forwarding the tap, so
 * the page's handler reads the new state. Taps on the whole row and on the more button reach the
 * child-click listener. Long presses on the row reach the long-click listener.
 */
package com.ixletra.whatsappweb.filemanager

import android.view.View
import android.widget.CheckBox
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixletra.whatsappweb.R
import com.ixletra.whatsappweb.data.WebMediaData

/** The documents page's rows: name, check mark and the "more" button. */
class DocsAdapter(data: ArrayList<WebMediaData>) :
    AbsFileAdapter<WebMediaData>(R.layout.item_file_docs, data) {

    init {
        addChildClickViewIds(R.id.cl_root)
        addChildClickViewIds(R.id.iv_file_more)
        addChildLongClickViewIds(R.id.cl_root)
    }

    /** In selection mode a row tap flips its check mark before the page hears of it. */
    override fun setOnItemChildClick(v: View, position: Int) {
        // Only a tap on the row itself flips the mark; a tap on iv_file_more still reaches the
        // listener but changes no check.
        if (selectionEnabled && v.id == R.id.cl_root) {
            val item = getItem(position)
            item.isChecked = !item.isChecked
            notifyItemChanged(position)
        }
        // Runs after the flip, so the listener sees the updated isChecked: a row that was just
        // checked reads true.
        super.setOnItemChildClick(v, position)
    }

    override fun convert(holder: BaseViewHolder, item: WebMediaData) {
        holder.setText(R.id.tv_file_name, item.fileName)
        val checkBox = holder.getView<CheckBox>(R.id.cb_file_state)
        // The box takes no taps of its own; its state always comes from item.isChecked on each
        // bind.
        checkBox.isClickable = false
        checkBox.visibility = if (selectionEnabled) View.VISIBLE else View.GONE
        checkBox.isChecked = item.isChecked
    }
}
