/*
 * Maps a click to opening settings after logging an event, sharing the app, or opening WhatsApp,
 * according to the type fixed when the listener is built.
 */
package app.listeners2

import android.content.Intent
import android.view.View
import app.util2.ShareHelper
import app.util3.DialogHelpers
import com.ixletra.whatsappweb.MainActivity
import com.ixletra.whatsappweb.settings.SettingsActivity

/**
 * 设置按钮、分享、打开WhatsApp监听器
 * 
 * - 0: 打开设置界面
 * - 1: 分享应用
 * - 其他: 打开 WhatsApp
 */
class MainSettingsClickListener(
    private val type: Int,
    private val activity: MainActivity
) : View.OnClickListener {
    
    override fun onClick(v: View) {
        when (type) {
            0 -> { // 设置按钮
                DialogHelpers.logEvent("enter_settings")
                activity.startActivity(Intent(activity, SettingsActivity::class.java))
            }
            1 -> { // 分享应用
                ShareHelper.shareApp(activity)
            }
            else -> { // 打开 WhatsApp 应用
                // Every type other than 0 and 1 reaches this branch.
                activity.openWhatsAppLink(v, "")
            }
        }
    }
}
