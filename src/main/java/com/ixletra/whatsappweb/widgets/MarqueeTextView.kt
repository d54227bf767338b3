/*
 * Sets a TextView in init to show one line with a marquee ellipsis that never stops repeating, and
 * overrides isFocused, since a marquee only scrolls in a focused or selected view.
 */
package com.ixletra.whatsappweb.widgets

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Single-line text that scrolls when it is too long. It reports itself focused so the marquee
 * runs without taking the focus from the other views.
 */
class MarqueeTextView(context: Context, attributeSet: AttributeSet?) : AppCompatTextView(context, attributeSet) {
    init {
        isSingleLine = true
        ellipsize = TextUtils.TruncateAt.MARQUEE
        // A repeat limit of -1 repeats the marquee without end.
        marqueeRepeatLimit = -1
    }

    override fun isFocused(): Boolean = true
}
