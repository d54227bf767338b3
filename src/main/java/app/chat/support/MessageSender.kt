/*
 * Both of sendMessage's arguments are the same activity, and the Boolean never changes the path
 * taken.
 */
package app.chat.support

import app.ads2.BooleanCallback
import com.ixletra.whatsappweb.chat.DirectChatActivity

/** Sends the typed message once the interstitial step is over, whatever its result. */
class MessageSender(private val activity: DirectChatActivity) : BooleanCallback {
    override fun onResult(value: Boolean) {
        DirectChatActivity.sendMessage(activity, activity)
    }
}
