/*
 * A blank view sized to the screen width and the system status bar height, ignoring the parent's
 * measure specs.
 */
package com.ixletra.whatsappweb.widgets

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.View
import app.statusbar.StatusBarDarkMode

class StatusBar(context: Context, attributeSet: AttributeSet?) : View(context, attributeSet) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val vWidth = StatusBarDarkMode.getScreenWidth()
        var vHeight = 0
        val identifier = Resources.getSystem()
            .getIdentifier("status_bar_height", "dimen", "android")
        // getIdentifier returns 0 when the platform has no such dimension, and the view then
        // measures 0 px tall.
        if (identifier > 0) {
            vHeight = Resources.getSystem().getDimension(identifier).toInt()
        }
        setMeasuredDimension(vWidth, vHeight)
    }
}
