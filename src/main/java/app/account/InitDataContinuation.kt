/*
 * Loads the Accountant row for this view's key on the IO dispatcher and binds it to the view. When
 * no row exists, it first saves a default one with an empty name and avatar and the key as its
 * default name.
 */
package app.account

import com.ixletra.whatsappweb.multiples.AccountView
import com.ixletra.whatsappweb.multiples.Accountant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.litepal.LitePal

suspend fun AccountView.initData() {
    val info: Accountant = withContext(Dispatchers.IO) {
        val accountants : List<Accountant>? = LitePal.where("key = ?", key).find(Accountant::class.java)
        var result: Accountant? = null
        if (!accountants.isNullOrEmpty()) {
            // If several rows share the key, the first one returned is used.
            result = accountants[0]
        }
        if (result == null) {
            result = Accountant()
            result.key = key
            result.accountName = ""
            result.avatarPath = ""
            result.defaultAccountName = key
            result.save()
        }
        result;
    }
    // Runs after withContext returns, so binding happens back on the caller's dispatcher.
    bindAccount(info)
}
