/*
 * Receives every global layout pass of MainActivity's root and forwards only real width changes to
 * updateContentWidth.
 */
package home

import android.view.ViewTreeObserver
import com.ixletra.whatsappweb.MainActivity

/**
 * Re-centres the home and springboard content whenever the root width changes, as after a
 * rotation. The width is remembered, so the relayout that updateContentWidth asks for does not
 * run it again.
 */
class MainActivityLayoutListener(private val activity: MainActivity) :
    ViewTreeObserver.OnGlobalLayoutListener {
    private var lastWidth = -1

    override fun onGlobalLayout() {
        val width = activity.binding.root.width
        // Width 0 means not measured yet; it is not stored, so the first real width still starts
        // an update.
        if (width == 0 || width == lastWidth) return
        lastWidth = width
        activity.updateContentWidth(width)
    }
}
