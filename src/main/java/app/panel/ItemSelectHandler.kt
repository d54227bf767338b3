package app.panel

import g.e_2

/**
 * Ignores its e_2 argument and always forwards the index fixed at construction.
 */
class ItemSelectHandler(
    private val owner: WhatsWebView,
    private val index: Int
) : (e_2) -> Unit {
    override fun invoke(it: e_2) {
        owner.hostInterface.selectItem(index)
    }
}
