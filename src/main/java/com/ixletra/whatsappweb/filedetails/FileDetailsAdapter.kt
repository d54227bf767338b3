/*
 * Binds each file to one page of the details pager, using the file's type to choose between a
 * still picture and a video cover. Setting childClickListener wraps the handler in the base
 * adapter's child-click listener. The IDs registered in init decide which views pass their taps on
 * to it.
 */
package com.ixletra.whatsappweb.filedetails

import adapterclicks.ChildViewClickHandler
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixletra.whatsappweb.R
import model.FileItem

/** A page of the details pager: the picture, or a video's cover over the player's texture. */
class FileDetailsAdapter<T : FileItem>(files: ArrayList<T>) :
    BaseQuickAdapter<T, BaseViewHolder>(R.layout.item_file_details, files) {

    /** Taps on the page, its cover or its picture. */
    var childClickListener: ChildViewClickHandler? = null
        set(value) {
            field = value
            // Null clears the base adapter's listener; otherwise each child tap is passed on with
            // the adapter, view and position unchanged.
            setOnItemChildClickListener(value?.let { handler ->
                object : OnItemChildClickListener {
                    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) =
                        handler.onChildViewClick(adapter, view, position)
                }
            })
        }

    init {
        addChildClickViewIds(R.id.cl_root, R.id.iv_cover, R.id.photo_view)
    }

    override fun convert(holder: BaseViewHolder, item: T) {
        // Types 2 and 16 count as video; any other type, such as 1, is shown as a picture.
        val video = item.type == 2 || item.type == 16
        // Both visibilities are set on every bind because holders are recycled: a page last used
        // for a video must show its picture view again.
        holder.setGone(R.id.photo_view, video)
        holder.setGone(R.id.fl_video_cover, !video)
        Glide.with(context).load(item.path)
            .into(holder.getView<ImageView>(if (video) R.id.iv_cover else R.id.photo_view))
    }
}
