/*
 * Binds image and video cells. convert sets the selection overlay and loads the cover with Glide.
 * In selection mode a tap on the cell or on vSelect flips isChecked and asks for a partial rebind
 * with payload 1. The payload convert answers that by rebinding only the selection state, leaving
 * the cover load alone. cl_root and vSelect are registered for child clicks, and cl_root for long
 * clicks.
 */
package com.ixletra.whatsappweb.filemanager

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixletra.whatsappweb.R
import com.ixletra.whatsappweb.data.WebMediaData

open class ImageVideoAdapter(data: ArrayList<WebMediaData>) :
    AbsFileAdapter<WebMediaData>(R.layout.item_file_image, data) {
    /**
     * Final, so subclasses such as VideoAdapter change only the full bind; the payload bind reacts
     * only to the Int 1 and ignores every other payload.
     */
    final override fun convert(holder: BaseViewHolder, item: WebMediaData, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        payloads.forEach {
            if (it is Int && it == 1) {
                bindSelectState(holder, item)
            }
        }
    }

    init {
        // Only registered ids reach setOnItemChildClick, so these are the views that can toggle
        // selection or start select mode.
        addChildClickViewIds(R.id.cl_root)
        addChildClickViewIds(R.id.vSelect)
        addChildLongClickViewIds(R.id.cl_root)
    }

    /**
     * In selection mode, a tap on the cell or its overlay flips isChecked before super.setOnItemChildClick runs, so
     * code reached from there sees the new state.
     */
    final override fun setOnItemChildClick(v: View, position: Int) {
        if (selectionEnabled && (v.id == R.id.cl_root || v.id == R.id.vSelect)) {
            val targetData = getItem(position)
            targetData.isChecked = !targetData.isChecked
            // Payload 1 matches the check in the payload convert, so only the checkbox and overlay
            // are rebound and the cover is not loaded again.
            notifyItemChanged(position, 1)
        }

        super.setOnItemChildClick(v, position)
    }

    fun bindSelectState(holder: BaseViewHolder, item: WebMediaData) {
        val vSelect: View = holder.getView(R.id.vSelect)
        val cbSelect: CheckBox = holder.getView(R.id.cb_file_state)
        // The checkbox ignores taps, so touches go to the cell, and its state always comes from
        // item.isChecked.
        cbSelect.isClickable = false
        if (selectionEnabled) {
            vSelect.visibility = View.VISIBLE
            vSelect.isSelected = item.isChecked

            cbSelect.visibility = View.VISIBLE
            cbSelect.isChecked = item.isChecked
        } else {
            // Outside selection mode both views are hidden and reset, so a recycled cell shows no
            // earlier selection.
            vSelect.visibility = View.GONE
            vSelect.isSelected = false
            cbSelect.visibility = View.GONE
            cbSelect.isChecked = false
        }
    }

    override fun convert(holder: BaseViewHolder, item: WebMediaData) {
        bindSelectState(holder, item)
        // A file that no longer exists loads the placeholder drawable instead of its path.
        val path: Any = if (item.fileExist) item.filePath else R.drawable.ic_file_place_holder
        Glide.with(context).load(path)
            .placeholder(R.drawable.ic_file_place_holder)
            .signature(ObjectKey(item.id.toString() + "" + item.lastModifiedTime))
            .into(holder.getView<ImageView>(R.id.iv_cover))
    }
}
