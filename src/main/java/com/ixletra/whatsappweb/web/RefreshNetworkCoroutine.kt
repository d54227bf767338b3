/*
 * Refreshes the fragment's login web view manually after a network check on the IO dispatcher;
 * with no network or no web view nothing happens.
 */
package com.ixletra.whatsappweb.web

import android.view.View
import com.ixletra.whatsappweb.R
import app.statusbar.ToastHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RefreshNetworkCoroutine(private val fragment: WebFragment) {
    suspend fun refresh() {
        val available = withContext(Dispatchers.IO, refreshNetworkAvailable)
        if (available) {
            if (fragment.loginWebView != null) {
                // Only a visible error view is hidden, and the web view's hide-elements retry
                // count is reset along with it.
                if (fragment.mBinding.gpNetworkErr.visibility == View.VISIBLE) {
                    fragment.loginWebView?.resetTryingHideElementsCount()
                    fragment.mBinding.gpNetworkErr.visibility = View.GONE
                }
                ToastHelper.show(fragment.getString(R.string.refresh_tips))
                fragment.loginWebView?.refreshManually()
            }
        }
    }
}
