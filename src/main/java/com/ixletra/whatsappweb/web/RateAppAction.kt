/*
 * Result handler that records the app as rated in the WebFragment's view model, then opens the
 * Play Store page for the app's own package.
 */
package com.ixletra.whatsappweb.web

import androidx.fragment.app.FragmentActivity
import com.ixletra.whatsappweb.App
import app.result.ActivityResult
import app.util2.MiscUtils

class RateAppAction(
    private val fragment: WebFragment,
    private val activity: FragmentActivity
) : (ActivityResult) -> Unit {
    override fun invoke(it: ActivityResult) {
        fragment.mViewModel.markRated()
        val packageName = App.INSTANCE.packageName
        MiscUtils.openPlayStore(activity, packageName)
    }
}
