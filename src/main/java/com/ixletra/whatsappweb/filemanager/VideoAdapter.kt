package com.ixletra.whatsappweb.filemanager

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixletra.whatsappweb.R
import com.ixletra.whatsappweb.data.WebMediaData
import app.util2.MiscUtils

/**
 * Video cells: after the shared cover and selection binding, it makes iv_mask, iv_video_indicator
 * and the duration text visible.
 */
class VideoAdapter(data: ArrayList<WebMediaData>) :
    ImageVideoAdapter(data) {
    override fun convert(holder: BaseViewHolder, item: WebMediaData) {
        super.convert(holder, item)
        holder.setVisible(R.id.iv_mask, true)
        holder.setVisible(R.id.iv_video_indicator, true)
        val durationView = holder.getView<TextView>(R.id.tv_video_duration)
        // Set every time because the layout is shared with image cells.
        durationView.visibility = View.VISIBLE
        durationView.text = MiscUtils.formatDuration(item.duration)
    }
}
