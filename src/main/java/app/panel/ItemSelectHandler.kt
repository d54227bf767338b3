package app.panel

import com.afollestad.materialdialogs.MaterialDialog

/**
 * Ignores its dialog argument and always forwards the index fixed at construction.
 */
class ItemSelectHandler(
    private val owner: WhatsWebView,
    private val index: Int
) : (MaterialDialog) -> Unit {
    override fun invoke(it: MaterialDialog) {
        owner.hostInterface.selectItem(index)
    }
}
