/*
 * Cancel leaves the tile untouched; confirm launches the save in the view's own scope, so
 * onConfirm returns without waiting for the save.
 */
package app.account

import com.ixletra.whatsappweb.multiples.AccountView
import kotlinx.coroutines.launch

/** Stores the name confirmed in the rename dialog for its account tile, which then shows it. */
class AccountRenameListener(private val view: AccountView) : AccountRenameDialog.AccountRenameListener {
    override fun onCancel() {}

    override fun onConfirm(name: String) {
        view.scope.launch { view.saveNewAccountName(name) }
    }
}
