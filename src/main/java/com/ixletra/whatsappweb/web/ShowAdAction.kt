/*
 * Result handler that ignores the result and asks AdManager to show an ad in the given activity.
 */
package com.ixletra.whatsappweb.web

import androidx.fragment.app.FragmentActivity
import app.ads2.AdManager
import app.result.ActivityResult

class ShowAdAction(private val activity: FragmentActivity) : (ActivityResult) -> Unit {
    override fun invoke(it: ActivityResult) {
        AdManager.showAd(activity)
    }
}
