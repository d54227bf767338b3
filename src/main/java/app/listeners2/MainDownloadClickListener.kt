/*
 * Handles one of three clicks chosen by type. These are logging and starting a status download in
 * the web fragment's WebView, hiding the web guide, or showing an interstitial that hands off to
 * MultiEntryLauncher.
 */
package app.listeners2

import android.view.View
import app.ads2.AdManager
import app.util3.DialogHelpers
import com.ixletra.whatsappweb.MainActivity
import com.ixletra.whatsappweb.MultiEntryLauncher

/**
 * 下载状态、关闭引导、插屏广告按钮监听器
 * 
 * - 0: 下载状态（触发网页下载）
 * - 1: 隐藏引导
 * - 其他: 显示插屏广告
 */
class MainDownloadClickListener(
    private val type: Int,
    private val activity: MainActivity
) : View.OnClickListener {
    
    override fun onClick(v: View) {
        when (type) {
            0 -> { // 触发网页下载
                val webFragment = activity.webFragment
                DialogHelpers.logEvent("download_status")
                // Requires loginWebView to be set; the !! throws NullPointerException if it is
                // null at click time.
                webFragment.loginWebView!!.downloadStatus()
            }
            1 -> { // 隐藏引导
                val mainBinding = activity.binding
                // Unlike type 0 in MainClickListener, hiding the guide here shows no ad.
                mainBinding.webGuide.visibility = View.GONE
            }
            else -> { // 显示插屏广告
                AdManager.showInterstitial(activity, MultiEntryLauncher(activity))
            }
        }
    }
}
