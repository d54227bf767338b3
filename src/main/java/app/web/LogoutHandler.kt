/*
 * Result callback for a confirmed logout. It logs the event and clears the fragment state, then
 * toggles the activity screen when the activity is a ScreenController. It shows groupFive, hides
 * actionLayout and finally tells the web view to log out.
 */
package app.web

import android.view.View
import app.result.ActivityResult
import app.util3.DialogHelpers
import com.ixletra.whatsappweb.web.WebFragment

class LogoutHandler(private val fragment: WebFragment) : (ActivityResult) -> Unit {

    override fun invoke(result: ActivityResult) {
        DialogHelpers.logEventWithValue("log_out_check", "logout")
        fragment.clearState()
        val activity = fragment.activity
        if (activity is ScreenController) {
            activity.toggle()
        }
        fragment.mBinding.groupFive.setVisibility(View.VISIBLE)
        fragment.mBinding.actionLayout.setVisibility(View.GONE)
        // Message 2 is queued to arrive after ten seconds.
        fragment.handler.sendEmptyMessageDelayed(2, 10000L)
        fragment.mBinding.groupFive.getViewTreeObserver().addOnGlobalLayoutListener(FullScreenLayoutListener(fragment))
        fragment.isNetworkError = true
        fragment.loginWebView!!.logout()
    }
}
