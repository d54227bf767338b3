package app.web

import android.view.View

import home.ActionCallback
import app.statusbar.StatusBarHelper

import com.ixletra.whatsappweb.web.WebFragment

/**
 * The Int isNetworkError goes to onCodeShown, while fragment.isNetworkError goes to
 * onLoginStateChanged; the two are separate.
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
            if (i != null && i is ActionCallback) {
                // Unlike ShowMainFrameRunnable, this reports false and leaves
                // fragment.isNetworkError as it is.
                i.onLoginStateChanged(false, fragment.isNetworkError)
                i.onCodeShown(isNetworkError)
            }
        }
    }
}
