/*
 * Expands the login WebView to fill the screen once login succeeds: it hides the keyboard and the
 * surrounding views, removes a pending message 2, and sizes the top frame and WebView to
 * MATCH_PARENT. It then tells the activity, clears the network-error flag, offers the rating
 * dialog, and persists SHOW_MORE_AUTO the first time.
 */
package app.web

import android.view.View
import android.view.ViewGroup

import home.ActionCallback
import app.prefs.PreferenceStore as Prefs
import app.statusbar.KeyboardHelper

import com.ixletra.whatsappweb.web.WebFragment

class ShowMainFrameRunnable(val fragment: WebFragment) : Runnable {

    val shouldShowMainFrame: Boolean = true

    override fun run() {
        var result = false
        if (KeyboardHelper.isActive(fragment)) {
            KeyboardHelper.hide(fragment)
        }
        fragment.loginWebView!!.ensureShowMainFrame()
        fragment.mBinding.let {
            it.groupFive.visibility = View.INVISIBLE
            it.actionLayout.visibility = View.GONE
            it.groupSix.visibility = View.GONE
            it.groupOne.visibility = View.GONE
            // apply changes the existing params object, and assigning it back makes the view pick
            // up the new size.
            it.topFrame.layoutParams = it.topFrame.layoutParams.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }
            val handler = fragment.handler
            if (handler.hasMessages(2)) {
                handler.removeMessages(2)
            }
            if (shouldShowMainFrame) {
                val webViewParams = fragment.loginWebView!!.layoutParams
                // Params are null while the WebView has no parent layout, and then the WebView
                // keeps its size.
                if (webViewParams != null) {
                    webViewParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    webViewParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                    fragment.loginWebView!!.layoutParams = webViewParams
                }
            }
            it.scrollView.requestLayout()
            it.scrollView.setScrollable(false)
            val activity = fragment.activity
            if (activity != null && activity is ActionCallback) {
                // The callback gets isNetworkError before it is cleared on the next line.
                activity.onLoginStateChanged(true, fragment.isNetworkError)
            }
            fragment.isNetworkError = false
            fragment.showRatingDialog(true)
            val viewModel = fragment.mViewModel
            // showMoreAuto turns true only once, and is persisted, so Callback.dispatch runs just
            // on that first switch and only if the activity implements Callback.
            if (!viewModel.showMoreAuto) {
                viewModel.showMoreAuto = true
                Prefs.getInstance().preferences.edit().putBoolean("SHOW_MORE_AUTO", viewModel.showMoreAuto).apply()
                result = true
            }
            if (result) {
                val dispatchRunnable = fragment.activity as? Callback
                dispatchRunnable?.dispatch()
            }
        }
    }
}
