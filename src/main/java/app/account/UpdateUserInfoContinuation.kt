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

        // Only an existing row is updated. With no row nothing is saved or rebound. An empty
        // avatarPath keeps the stored path.
        accountant?.run {
            if (userInfo.avatarPath.isNotEmpty())
            avatarPath = userInfo.avatarPath
            save()
        }
        accountant;
    }
        // Throws ClassCastException if the binding is of another type.
        val binding = this.getBinding() as ActivityMultiAccoutantEntryBinding
        accountInfo?.also { it ->
            val view: AccountView? = when(it.key) {
                binding.firstAccount.key -> binding.firstAccount
                binding.secondAccount.key -> binding.secondAccount
                binding.thirdAccount.key -> binding.thirdAccount
                binding.fourthAccount.key -> binding.fourthAccount
                binding.fifthAccount.key -> binding.fifthAccount
                else -> null
            }
            if (view != null) {
                view.bindAccount(accountInfo)
            }
        }
}
