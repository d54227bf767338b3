/*
 * Stores a message, two button labels and a click action in plain fields and turns them into a
 * MaterialDialog only in show().
 */
package dialogs

import android.content.Context
import com.afollestad.materialdialogs.MaterialDialog

/** A message with a positive and a negative button; built on show, so a theme set before applies. */
class MessageDialog(private val context: Context) {
    /**
     * Resource ids; 0 means not set yet, and show() passes whatever is held.
     */
    private var message = 0
    private var positiveText = 0
    private var negativeText = 0
    private var onPositive: () -> Unit = {}

    fun setMessage(res: Int) { message = res }

    fun setPositiveButton(res: Int) { positiveText = res }

    fun setPositiveButton(click: () -> Unit) { onPositive = click }

    fun setNegativeButton(res: Int) { negativeText = res }

    fun show(): MaterialDialog = MaterialDialog(context).show {
        message(message)
        // Only the positive button runs a caller action; the negative one gets a label and nothing
        // else.
        positiveButton(positiveText) { onPositive() }
        negativeButton(negativeText)
    }
}
