/*
 * Click listener whose action code picks between two paths. OPEN_SUBSCRIPTION opens
 * SubscriptionActivity with a FROM extra. Any other code opens an account through
 * OpenAccount4Action, but only after the activity's two gating checks pass.
 */
package app.account

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.ixletra.whatsappweb.billing.SubscriptionActivity
import com.ixletra.whatsappweb.multiples.MultiEntryActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MultiEntryClickListener(
    private val activity: MultiEntryActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            OPEN_SUBSCRIPTION -> {
                val intent = Intent(activity, SubscriptionActivity::class.java).apply {
                    putExtra("FROM", 2);
                }
                activity.startActivity(intent)
            }
            else -> {
                // The && short-circuits, so checkPremium is called only when showLimitToast
                // returns true. If either check returns false, nothing happens.
                if (activity.showLimitToast() && activity.checkPremium()) {
                    // Every action code other than OPEN_SUBSCRIPTION takes this branch.
                    activity.lifecycleScope.launch(context = Dispatchers.Main) {
                        // Builds the action and calls it as a function inside the activity's
                        // lifecycleScope. The call is therefore cancelled along with that scope.
                        com.ixletra.whatsappweb.multiples.OpenAccount4Action(activity)()
                    }
                }
            }
        }
    }

    companion object {
        const val OPEN_SUBSCRIPTION = 0
    }
}
