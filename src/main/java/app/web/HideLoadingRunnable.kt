/*
 * Switches the web fragment into the code-showing layout: it hides the soft keyboard, locks
 * scrolling, hides the action and grouped views, cancels a pending message 2, and then informs the
 * host activity.
 */
package app.web

import android.view.View

import home.ActionCallback
import app.statusbar.KeyboardHelper

import com.ixletra.whatsappweb.web.WebFragment

/**
 * The QR code is showing: seconds (its show-time bucket) goes to onCodeShown, and
 * fragment.isNetworkError to onLoginStateChanged.
 */
class HideLoadingRunnable(val fragment: WebFragment, val seconds: Int) : Runnable {

    override fun run() {
        if (KeyboardHelper.isActive(fragment)) {
            KeyboardHelper.hide(fragment)
        }
        fragment.loginWebView!!.ensureShowMainFrame()
        fragment.mBinding.let {
            it.scrollView.setScrollable(false)
            it.groupFive.visibility = View.INVISIBLE
            it.actionLayout.visibility = View.GONE
            it.groupSix.visibility = View.GONE
            val handler = fragment.handler
            // Clearing message 2 keeps one that is already queued from running after this layout
            // change.
            if (handler.hasMessages(2)) {
                handler.removeMessages(2)
            }
            val activity = fragment.activity
            // Skipped when the fragment is detached, so activity is null, or when the activity is
            // not an ActionCallback.
            if (activity != null && activity is ActionCallback) {
                activity.onLoginStateChanged(false, fragment.isNetworkError)
                activity.onCodeShown(seconds)
            }
        }
    }
}
