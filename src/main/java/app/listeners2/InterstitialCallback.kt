/*
 * Adapts BooleanCallback for MainActivity; hasAd is never read, so every result takes the same
 * path.
 */
package app.listeners2

import app.ads2.BooleanCallback
import com.ixletra.whatsappweb.MainActivity

/**
 * After the web-entry interstitial, shown or not, the privacy (springboard) page opens.
 */
class InterstitialCallback(private val activity: MainActivity) : BooleanCallback {
    override fun onResult(hasAd: Boolean) {
        activity.showPrivacyPage()
    }
}
