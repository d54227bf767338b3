/*
 * Saves a new account name for this view's key on the IO dispatcher. It updates the first matching
 * Accountant, or creates one whose default name is the key. Once back on the caller's dispatcher,
 * it shows the name in etName.
 */
package app.account

import com.ixletra.whatsappweb.multiples.AccountView
import com.ixletra.whatsappweb.multiples.Accountant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.litepal.LitePal

suspend fun AccountView.saveNewAccountName(newName: String) {
    withContext(Dispatchers.IO) {
        val accountants : List<Accountant>? = LitePal.where("key = ?", key).find(Accountant::class.java)
        var accountant: Accountant? = null
        if (!accountants.isNullOrEmpty()) {
            accountant = accountants[0]
        }

        // A newly created row gets the new name straight away rather than an empty one.
        if (accountant == null) {
            accountant = Accountant()
            accountant.key = key
            accountant.accountName = newName
            accountant.defaultAccountName = key
            accountant.save()
        } else {
            accountant.accountName = newName
            accountant.save()
        }
    }
    // Runs only after the save block finishes, so the field shows the name once it has been
    // stored.
    binding.etName.text = newName
}
