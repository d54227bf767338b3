/*
 * Applies a UserInfo's avatar to the stored Accountant with the same key on the IO dispatcher. It
 * then rebinds whichever of the activity's five account views carries that key. No row is ever
 * created here, so an unknown key changes nothing on screen.
 */
package app.account

import com.ixletra.whatsappweb.databinding.ActivityMultiAccoutantEntryBinding
import com.ixletra.whatsappweb.multiples.AccountView
import com.ixletra.whatsappweb.multiples.Accountant
import com.ixletra.whatsappweb.multiples.MultiEntryActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.litepal.LitePal

suspend fun MultiEntryActivity.updateUserInfo(userInfo: UserInfo) {
    val accountInfo: Accountant? = withContext(Dispatchers.IO) {
        val accountants : List<Accountant>? = LitePal.where("key = ?", userInfo.key).find(Accountant::class.java)
        var accountant: Accountant? = null;
        if (!accountants.isNullOrEmpty()) {
            accountant = accountants[0]
        }

        accountant?.run {
            // Only a non-empty path replaces the stored avatar. Either way, save still runs on the
            // found row.
            if (userInfo.avatarPath.isNotEmpty())
            avatarPath = userInfo.avatarPath
            save()
        }
        accountant;
    }
        // Read after withContext returns, so the view work happens on the caller's dispatcher.
        val binding = this.binding
        accountInfo?.also { it ->
            val view: AccountView? = when(it.key) {
                binding.account1.key -> binding.account1
                binding.account2.key -> binding.account2
                binding.account3.key -> binding.account3
                binding.account4.key -> binding.account4
                binding.account5.key -> binding.account5
                else -> null
            }
            if (view != null) {
                view.bindAccount(accountInfo)
            }
        }
}
