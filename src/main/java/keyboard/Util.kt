/*
 * Checks and hides the soft keyboard through the decor view of the activity's window.
 */
package keyboard

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/** The soft keyboard of an activity's window. */
object Util {
    @JvmStatic
    fun isSoftInputVisible(activity: Activity): Boolean =
        ViewCompat.getRootWindowInsets(activity.window.decorView)?.isVisible(WindowInsetsCompat.Type.ime()) == true

    @JvmStatic
    fun hideSoftInput(activity: Activity) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Flags 0 hide the keyboard whether it was opened implicitly or explicitly.
        imm.hideSoftInputFromWindow(activity.window.decorView.windowToken, 0)
    }
}
