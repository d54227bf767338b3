/*
 * Both calls start from the fragment's view and do nothing, or report false, when the fragment has
 * no view or context.
 */
package app.statusbar

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

/**
 * The soft keyboard over a fragment: whether it is up, and putting it away before the page
 * layout changes.
 */
object KeyboardHelper {
    private fun imm(fragment: Fragment): InputMethodManager? =
        fragment.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager

    fun isActive(fragment: Fragment): Boolean {
        val view = fragment.view ?: return false
        // The focused view is checked if there is one, otherwise the fragment's root view.
        return imm(fragment)?.isActive(view.findFocus() ?: view) == true
    }

    fun hide(fragment: Fragment) {
        val view = fragment.view ?: return
        imm(fragment)?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
