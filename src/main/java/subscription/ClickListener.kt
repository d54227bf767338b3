/*
 * Routes a click by the kind fixed at construction. Only 0 closes the screen, and every other
 * value, not only 1, selects the plan.
 */
package subscription

import android.view.View
import com.ixletra.whatsappweb.billing.SubscriptionActivity

/** The subscription screen's clicks: kind 0 closes it, kind 1 selects the third plan. */
class ClickListener(private val activity: SubscriptionActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        if (kind == 0) {
            activity.finish()
        } else {
            activity.updateOptionSelection(activity.binding.lifetimeOption)
        }
    }
}
