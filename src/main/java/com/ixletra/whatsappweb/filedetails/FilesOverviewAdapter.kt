/*
 * Binds each file to a thumbnail cell and marks the cell selected from the item's own flag. To
 * move the highlight, the caller updates isSelected on the items and refreshes those rows.
 */
package com.ixletra.whatsappweb.filedetails

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixletra.whatsappweb.R
import model.FileItem

/** The strip of thumbnails under the details pager; the shown file's cell is selected. */
class FilesOverviewAdapter<T : FileItem>(files: ArrayList<T>) :
    BaseQuickAdapter<T, BaseViewHolder>(R.layout.item_file_list, files) {

    var itemClickListener: OnItemClickListener? = null
        set(value) {
            field = value
            // Null is passed straight through, which removes the base adapter's item-click
            // listener.
            setOnItemClickListener(value)
        }

    override fun convert(holder: BaseViewHolder, item: T) {
        holder.itemView.isSelected = item.isSelected
        val request = Glide.with(context).load(item.path)
        (if (item.coverSize > 0) request.override(item.coverSize) else request)
            .into(holder.getView<ImageView>(R.id.iv_cover))
    }
}
