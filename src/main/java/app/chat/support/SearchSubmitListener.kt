/*
 * Hides the activity's keyboard when the text field reports the Done action.
 */
package app.chat.support

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.ixletra.whatsappweb.chat.CountryActivity

class SearchSubmitListener(private val activity: CountryActivity) : TextView.OnEditorActionListener {
    override fun onEditorAction(
        textView: TextView?,
        id: Int,
        event: KeyEvent?
    ): Boolean {
        val imeOption = EditorInfo.IME_ACTION_DONE
        if (id == imeOption) {
            activity.hideKeyboard()
        }
        // Returning true marks every editor action as handled, so the default handling of the
        // TextView does not run.
        return true
    }
}
