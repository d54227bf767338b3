/*
 * Holds four values taken at construction and writes them into the screen's views when run, so on
 * Android it has to run on the main thread.
 */
package subscription

import com.ixletra.whatsappweb.billing.SubscriptionActivity

/** Shows the three plans' prices and the discount on the subscription screen. */
class PriceUpdateRunnable(
    private val activity: SubscriptionActivity,
    private val firstPrice: String?,
    private val secondPrice: String?,
    private val thirdPrice: String?,
    private val discount: String?,
) : Runnable {
    override fun run() {
        // A null price is shown as an empty string, while the discount goes to the title as it is,
        // null included.
        activity.binding.monthlyOption.setPrice(firstPrice.orEmpty())
        activity.binding.yearlyOption.setPrice(secondPrice.orEmpty())
        activity.binding.lifetimeOption.setPrice(thirdPrice.orEmpty())
        activity.binding.titleText.text = discount
    }
}
