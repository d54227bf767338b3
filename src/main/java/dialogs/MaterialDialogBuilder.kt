/*
 * Records each configuration call as a lambda in steps and replays them, in call order, on a new
 * MaterialDialog inside show(). The set* methods only forward to title, positive and negative.
 */
package dialogs

import android.content.Context
import com.afollestad.materialdialogs.MaterialDialog

/**
 * Collects a title and buttons and makes the MaterialDialog only in show(), so a theme the caller
 * sets on the context after creating the builder still applies.
 */
class MaterialDialogBuilder(private val context: Context) {
    /**
     * Steps run in the order they were added, so for the same button the later call is applied
     * last.
     */
    private val steps = ArrayList<(MaterialDialog) -> Unit>()

    fun title(res: Int) = apply { steps.add { it.title(res) } }

    /** A label (res or text), a click listener, or both; calls add up as on MaterialDialog. */
    fun positive(res: Int? = null, text: CharSequence? = null, listener: ((MaterialDialog) -> Unit)? = null) =
        apply { steps.add { it.positiveButton(res, text, listener) } }

    fun negative(res: Int? = null, text: CharSequence? = null, listener: ((MaterialDialog) -> Unit)? = null) =
        apply { steps.add { it.negativeButton(res, text, listener) } }

    fun setTitle(res: Int) = title(res)

    fun setPositiveButton(res: Int? = null, text: CharSequence? = null, listener: ((MaterialDialog) -> Unit)? = null) =
        positive(res, text, listener)

    fun setNegativeButton(res: Int? = null, text: CharSequence? = null, listener: ((MaterialDialog) -> Unit)? = null) =
        negative(res, text, listener)

    /**
     * Each call builds and shows a new dialog from the same steps, so one builder can show its
     * dialog again, and steps added afterwards affect only later calls.
     */
    fun show(): MaterialDialog = MaterialDialog(context).also { dialog -> steps.forEach { it(dialog) } }.apply { show() }
}
