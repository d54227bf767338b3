/*
 * Wraps ViewPager so one flag, canScroll, can stop all swiping; while it is false, both touch
 * hooks return false before the pager sees the event.
 */
package com.ixletra.whatsappweb.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * ViewPager whose swiping can be switched off, as the file lists do while items are selected.
 */
class LockableViewPager(context: Context, attributeSet: AttributeSet?) : ViewPager(context, attributeSet) {
    var canScroll = true

    /**
     * Returning false here keeps the pager from taking over drags that start on its children.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return canScroll && super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return canScroll && super.onTouchEvent(ev)
    }
}
