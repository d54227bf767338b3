/*
 * Click listener for navigation. GO_BACK forwards to the activity's back handling. Any other code
 * runs OpenAccount5Action on the main dispatcher, provided showLimitToast and then checkPremium
 * both return true.
 */
package app.account

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.ixletra.whatsappweb.multiples.MultiEntryActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MultiEntryNavClickListener(
    private val activity: MultiEntryActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            GO_BACK -> {
                activity.onBackPressed()
            }
            else -> {
                // The second check is skipped when the first returns false.
                if (activity.showLimitToast() && activity.checkPremium()) {
                    activity.lifecycleScope.launch(context = Dispatchers.Main) {
                        com.ixletra.whatsappweb.multiples.OpenAccount5Action(activity)()
                    }
                }
            }
        }
    }

        companion object {
            const val GO_BACK = 0
        }
    }
