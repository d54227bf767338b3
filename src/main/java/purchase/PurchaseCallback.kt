/*
 * Logs both callbacks; only a successful purchase starts a new query of all purchases through
 * billingCache.
 */
package purchase

import android.util.Log
import app.billing.BillingManager
import app.listeners.PurchaseListener
import com.android.billingclient.api.Purchase

/**
 * The subscription screen's purchase listener. Once a bought plan is acknowledged, the purchases
 * are queried again, as Restore does, so the billing sync stores it and the premium gates open.
 */
class PurchaseCallback : PurchaseListener {
    override fun onServiceDisconnected() {
        Log.i("PurchaseCallback", "purchase flow started")
    }

    override fun notifyPurchaseResult(purchased: Boolean, purchase: Purchase?) {
        Log.i("PurchaseCallback", "purchased: $purchased")
        // An unsuccessful result is only logged; no query runs.
        if (purchased) {
            BillingManager.getInstance().billingCache.queryAllPurchases()
        }
    }
}
