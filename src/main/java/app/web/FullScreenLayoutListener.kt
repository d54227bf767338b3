/*
 * One-shot layout listener that, after the next layout pass of groupFive, stretches dividerOne to
 * full width and to the measured header height.
 */
package app.web

import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.ixletra.whatsappweb.web.WebFragment

class FullScreenLayoutListener(private val fragment: WebFragment) :
    ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // The listener removes itself first so that the resize runs only once.
        fragment.mBinding.groupFive.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val lp = fragment.mBinding.dividerOne.layoutParams
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = fragment.mBinding.headerLayout.height
        fragment.mBinding.dividerOne.layoutParams = lp
    }
}
