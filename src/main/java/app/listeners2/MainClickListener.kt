/*
 * Handles clicks for one of four actions fixed by type. These are hiding the web guide and then
 * showing an interstitial, flipping the screen between portrait and landscape, accepting the
 * privacy prompt and showing the web entry, or opening a link for a fixed package name. Any type
 * other than 0, 1 or 2 opens the link.
 */
package app.listeners2

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.view.View
import app.ads2.AdManager
import app.billing.BillingManager
import app.orientation.OrientationSetting
import app.util3.DialogHelpers
import com.ixletra.whatsappweb.MainActivity

/**
 * 通用点击监听器
 * 
 * - 0: 隐藏引导并显示插屏广告
 * - 1: 切换横竖屏
 * - 2: 同意隐私协议
 * - 其他: 打开状态下载应用
 */
class MainClickListener(
    private val type: Int,
    private val activity: MainActivity
) : View.OnClickListener {
    
    override fun onClick(v: View) {
        when (type) {
            0 -> { // 隐藏引导
                val mainBinding = activity.binding
                // The guide is hidden before the ad is requested, so it is gone whatever the ad
                // call then does.
                mainBinding.webGuide.visibility = View.GONE
                
                // 显示插屏广告
                AdManager.showInterstitial(activity, InterstitialCallback(activity))
            }
            1 -> { // 切换横竖屏
                AdManager.enabled
                if (System.currentTimeMillis() >= 0) {
                    BillingManager.getInstance().isSubscriptionValid
                }
                // With no requested orientation, the current configuration decides; otherwise the
                // requested value decides, and reverse portrait counts as portrait too. For
                // example, a requested SCREEN_ORIENTATION_REVERSE_PORTRAIT gives isNotPortrait
                // false, so newOrientation becomes 2.
                val isNotPortrait = if (activity.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
                    activity.resources.configuration.orientation != Configuration.ORIENTATION_PORTRAIT
                } else {
                    activity.requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT &&
                        activity.requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
                }
                // Not portrait switches to 4 (portrait), portrait to 2 (landscape). It is stored as
                // the orientation every screen opened later starts in, then applied to the open ones.
                val newOrientation = if (isNotPortrait) 4 else 2
                OrientationSetting.defaultOrientation = newOrientation
                activity.setOrientationMode(newOrientation)
            }
            2 -> { // 同意隐私协议
                DialogHelpers.logEvent("privacy_click_continue")
                activity.showWebEntry()
            }
            else -> { // 打开状态下载应用
                // Negative types and anything above 2 also land here.
                activity.openWhatsAppLink(v, "com.bravo.whatsapp.status.saver.download")
            }
        }
    }
}
