/*
 * Handles one of three clicks chosen by type. These are opening the subscription screen with a
 * FROM extra of 0, toggling the activity's select-all flag and its arrow icon, or showing an
 * interstitial handled by InterstitialCallback.
 */
package app.listeners2

import android.content.Intent
import android.view.View
import app.ads2.AdManager
import com.ixletra.whatsappweb.MainActivity
import com.ixletra.whatsappweb.R
import com.ixletra.whatsappweb.billing.SubscriptionActivity

/**
 * 订阅、媒体选择切换、插屏广告按钮监听器
 * 
 * - 0: 订阅按钮
 * - 1: 切换选中状态
 * - 其他: 显示插屏广告
 */
class MainSubscriptionClickListener(
    private val type: Int,
    private val activity: MainActivity
) : View.OnClickListener {
    
    override fun onClick(v: View) {
        when (type) {
            0 -> { // 订阅按钮
                val intent = Intent(activity, SubscriptionActivity::class.java)
                intent.putExtra("FROM", 0)
                activity.startActivity(intent)
            }
            1 -> { // 切换选中状态
                // The flag is flipped before the icon is chosen, so the icon shows the new state;
                // for example, false becomes true and shows ic_media_selected.
                activity.isAllSelected = !activity.isAllSelected
                val mainBinding = activity.binding
                mainBinding.arrowImage.setImageResource(
                    if (activity.isAllSelected) R.drawable.ic_media_selected 
                    else R.drawable.ic_media_unselected
                )
            }
            else -> { // 显示插屏广告
                // Types other than 0 and 1 get the same interstitial path as type 0 in
                // MainClickListener, minus hiding the guide.
                AdManager.showInterstitial(activity, InterstitialCallback(activity))
            }
        }
    }
}
