/*
 * Shrinks a TextureView so that its measured size keeps the video's aspect ratio inside the space
 * the parent offers, and records the final size.
 */
package com.ixletra.whatsappweb.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.TextureView

class ExoPlayerTextureView(context: Context, attributeSet: AttributeSet?) :
    TextureView(context, attributeSet) {
    /**
     * Video size in pixels; while either value is 0 the view keeps the parent's measurement
     * unchanged.
     */
    var videoWidth = 0
    var videoHeight= 0
    /** The size the view last measured itself to. */
    var lastWidth = 0
    var lastHeight = 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        lastWidth = measuredWidth
        lastHeight = measuredHeight
        if(videoWidth == 0 || videoHeight == 0){
            return
        }
        // Fit the video's aspect ratio inside the measured bounds
        var width = measuredWidth
        var height = measuredHeight
        // A video wider than the space shortens the height: a 1080 by 1920 space with a 1920 by
        // 1080 video gives 1080 by 607.
        if (videoWidth.toFloat() / videoHeight > width.toFloat() / height) {
            height = (width.toFloat() / videoWidth * videoHeight).toInt()
        } else {
            width = (height.toFloat() / videoHeight * videoWidth).toInt()
        }
        setMeasuredDimension(width, height)
        lastWidth = width
        lastHeight = height
    }
}
