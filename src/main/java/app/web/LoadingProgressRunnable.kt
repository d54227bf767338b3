/*
 * Mode 0 keeps the JS loading bar in step with the view model's state, and any other mode locks
 * scrolling once login has succeeded.
 */
package app.web

import android.view.View

import com.ixletra.whatsappweb.web.WebFragment

class LoadingProgressRunnable(val fragment: WebFragment, val mode: Int) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                // Only state 1 counts as loading.
                val isLoading = fragment.mViewModel.state.value == 1
                val handler = fragment.handler
                if (isLoading) {
                    // Progress is reset only when the bar becomes visible, so repeated runs while
                    // loading do not restart it.
                    if (fragment.mBinding.gpJsLoading.visibility != View.VISIBLE) {
                        fragment.mBinding.gpJsLoading.visibility = View.VISIBLE
                        fragment.mBinding.progressBar.progress = 0
                    }
                    // The hasMessages check keeps at most one message 4 pending, posted 40 ms
                    // later.
                    if (!handler.hasMessages(4)) {
                        handler.sendEmptyMessageDelayed(4, 40)
                    }
                } else {
                    // Any state other than 1 hides the bar, resets it and drops the pending
                    // message 4.
                    fragment.mBinding.gpJsLoading.visibility = View.GONE
                    fragment.mBinding.progressBar.progress = 0
                    if (handler.hasMessages(4)) {
                        handler.removeMessages(4)
                    }
                }
            }

            else -> {
                if (fragment.isLoginSuccess()) {
                    fragment.mBinding.scrollView.setScrollable(false)
                }
            }
        }
    }
}
