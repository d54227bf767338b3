package purchase

import android.util.Log
import app.listeners.PurchaseListener
import com.android.billingclient.api.Purchase

/**
 * The subscription screen's purchase listener. A bought plan needs no step here: the purchase is
 * stored by the billing sync and the premium gates read it from there.
 */
class PurchaseCallback : PurchaseListener {
    override fun onServiceDisconnected() {
        Log.i("PurchaseCallback", "purchase flow started")
    }

    override fun notifyPurchaseResult(purchased: Boolean, purchase: Purchase?) {
        Log.i("PurchaseCallback", "purchased: $purchased")
    }
}
