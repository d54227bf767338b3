/*
 * Connects a speech-text view's callbacks to the main activity. A speech click starts voice input.
 * Sending stores the text, flags a pending scroll and pushes the text through the web fragment.
 * Collapse, sending-state changes and full screen set or clear the status bar's dark mode. A
 * sending change also detaches the view from its container.
 */
package app.listeners2

import android.view.ViewGroup
import app.panel.SpeechTextView
import app.statusbar.StatusBarDarkMode
import com.ixletra.whatsappweb.MainActivity

/**
 * 语音文本回调
 * 处理语音输入和发送消息
 */
class WebFrameCallback(
    private val activity: MainActivity,
    private val container: ViewGroup,
    private val webFrame: SpeechTextView
) : SpeechTextView.SpeechTextCallback {
    
    override fun onSpeechClick() {
        activity.startVoiceInput(false)
    }
    
    override fun onCollapse() {
        StatusBarDarkMode.clearDarkMode(activity)
        activity.webFragment?.showKeyboard()
    }
    
    override fun onSend(text: String) {
        // The text and pendingScroll are stored before the fragment sends, so they are already set
        // while the send runs.
        activity.speechText = text
        activity.pendingScroll = true
        activity.webFragment.hideKeyboard()
        // Requires loginWebView to be set; the !! throws NullPointerException otherwise.
        activity.webFragment.loginWebView!!.requestInputFocus()
        activity.webFragment.sendTextToChat(text, false)
    }
    
    override fun onSendingChanged(isSending: Boolean) {
        StatusBarDarkMode.clearDarkMode(activity)
        // The index check makes removal skip a view that is already detached.
        if (container.indexOfChild(webFrame) != -1) {
            container.removeView(webFrame)
        }
        // Only when sending starts is the keyboard hidden and reported to the scroll callback as closed.
        if (isSending) {
            activity.webFragment.hideKeyboard()
            activity.scrollCallback.onHeightChanged(0)
        }
    }
    
    override fun onFullScreen() {
        StatusBarDarkMode.applyDarkMode(activity)
    }
}
