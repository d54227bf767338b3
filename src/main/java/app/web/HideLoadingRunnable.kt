package app.web

import android.view.View

import app.listeners2.MainFrameHost
import app.statusbar.StatusBarHelper

import com.ixletra.whatsappweb.web.WebFragment

/**
 * The Int isNetworkError goes to onLoadingHidden, while fragment.isNetworkError goes to
 * onFrameStateChanged; the two are separate.
 */
class HideLoadingRunnable(val fragment: WebFragment, val isNetworkError: Int) : Runnable {

    override fun run() {
        if (StatusBarHelper.isActive(fragment)) {
            StatusBarHelper.restore(fragment)
        }
        fragment.loginWebView!!.ensureShowMainFrame()
        fragment.mBinding.let {
            it.scrollView.setScrollable(false)
            it.groupFive.visibility = View.INVISIBLE
            it.actionLayout.visibility = View.GONE
            it.groupSix.visibility = View.GONE
            val handler = fragment.handler
            if (handler.hasMessages(2)) {
                handler.removeMessages(2)
            }
            val i = fragment.activity
            if (i != null && i is MainFrameHost) {
                // Unlike ShowMainFrameRunnable, this reports false and leaves
                // fragment.isNetworkError as it is.
                i.onFrameStateChanged(false, fragment.isNetworkError)
                i.onLoadingHidden(isNetworkError)
            }
        }
    }
}
