/*
 * Click handler for the speech text panel's buttons: action 0 logs an event and requests speech
 * input, and any other action sends the editor text.
 */
package app.panel

import android.view.View
import app.util3.DialogHelpers

class SpeechTextClickListener : View.OnClickListener {
    private val view: SpeechTextView
    private val action: Int

    constructor(view: SpeechTextView, action: Int) : super() {
        this.view = view
        this.action = action
    }

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                DialogHelpers.logEventWithValue("audio_text_retain", "audio")
                view.onCallback?.onSpeechClick()
            }

            else -> {
                val speech = view.binding.et.text.toString()
                // Empty text does nothing and logs nothing; otherwise sending is reported as off
                // before the text goes out through onSend.
                if (speech.isNotEmpty()) {
                    DialogHelpers.logEventWithValue("audio_text_retain", "send")
                    view.onCallback?.onSendingChanged(false)
                    view.onCallback?.onSend(speech)
                }
            }
        }
    }
}
