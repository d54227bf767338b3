/*
 * Only afterTextChanged acts; isNullOrBlank treats null, empty and whitespace-only text alike, so
 * each of them turns tvSend off.
 */
package app.panel

import android.text.Editable
import android.text.TextWatcher

/**
 * Send is offered only while the recognised text holds something besides spaces.
 */
class SpeechTextWatcher(private val view: SpeechTextView) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        view.binding.tvSend.isEnabled = !s.isNullOrBlank()
    }
}
