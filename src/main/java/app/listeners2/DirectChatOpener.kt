/*
 * Acts as the Boolean callback given to the interstitial ad call: it logs an event and starts
 * DirectChatActivity from the main activity.
 */
package app.listeners2

import android.content.Context
import android.content.Intent
import app.ads2.BooleanCallback
import app.util3.DialogHelpers
import com.ixletra.whatsappweb.MainActivity
import com.ixletra.whatsappweb.chat.DirectChatActivity

/**
 * 插屏广告回调
 * 广告结束后打开直接聊天界面
 */
class DirectChatOpener(private val activity: MainActivity) : BooleanCallback {
    
    /**
     * The Boolean is never read, so the chat screen opens for either result value.
     */
    override fun onResult(ignored: Boolean) {
        val context: Context = activity
        DialogHelpers.logEvent("enter_direct_chat")
        val intent = Intent(context, DirectChatActivity::class.java)
        context.startActivity(intent)
    }
}
