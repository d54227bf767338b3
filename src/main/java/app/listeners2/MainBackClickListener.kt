/*
 * Routes a click to voice input, back navigation, or an interstitial ad followed by the direct
 * chat screen, as chosen by the type fixed at construction.
 */
package app.listeners2

import android.view.View
import app.ads2.AdManager
import com.ixletra.whatsappweb.MainActivity

/**
 * 语音输入、返回、直接聊天按钮监听器
 * 
 * - 0: 语音输入
 * - 1: 返回
 * - 其他: 显示插屏广告后打开直接聊天
 */
class MainBackClickListener(
    private val type: Int,
    private val activity: MainActivity
) : View.OnClickListener {
    
    override fun onClick(v: View) {
        when (type) {
            0 -> { // 语音输入
                // Passes true here; the speech click in WebFrameCallback passes false.
                activity.startVoiceInput(true)
            }
            1 -> { // 返回
                activity.onBackPressed()
            }
            else -> { // 显示插屏广告并打开直接聊天
                AdManager.showInterstitial(activity, DirectChatOpener(activity))
            }
        }
    }
}
