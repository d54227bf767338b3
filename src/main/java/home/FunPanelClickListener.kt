/*
 * Toggles the panel by flipping panelMode between 0 and 1 through setPageChanged.
 */
package home

import android.content.ContextWrapper
import android.view.View
import com.ixletra.whatsappweb.MainActivity

/**
 * Opens the web function panel, or folds it away when it is open.
 */
class FunPanelClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        var context = v.context
        // The view's context can be a wrapper such as a themed context, so wrappers are peeled off
        // until the activity appears; if none is found, the cast below throws.
        while (context !is MainActivity && context is ContextWrapper) context = context.baseContext
        val activity = context as MainActivity
        // An unset panelMode counts as 0, so the first tap passes 1.
        activity.setPageChanged(if ((activity.viewModel.panelMode.value ?: 0) == 0) 1 else 0)
    }
}
