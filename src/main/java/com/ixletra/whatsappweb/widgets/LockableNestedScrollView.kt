/*
 * A NestedScrollView whose touch scrolling can be switched off through the scrollable flag.
 */
package com.ixletra.whatsappweb.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView

class LockableNestedScrollView(context: Context, attributeSet: AttributeSet?) :
    NestedScrollView(context, attributeSet) {
    @JvmField
    var scrollable = true

    fun setScrollable(scrollable: Boolean) {
        this.scrollable = scrollable
    }

    /**
     * When scrollable is false, both methods return false without calling super, so touches are
     * neither intercepted nor consumed.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return scrollable && super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return scrollable && super.onTouchEvent(ev)
    }
}
