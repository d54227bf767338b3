/*
 * Saves each purchase emitted for one product id: it hands the purchase, the manager and that id
 * to a task on the manager's executor, so the work leaves the observer's thread.
 */
package app.billing;

import androidx.lifecycle.Observer;

import com.android.billingclient.api.Purchase;

public final class PurchaseSaver implements Observer {
    public final BillingManager manager;
    public final String productId;

    public PurchaseSaver(BillingManager billingManager, String productId) {
        this.manager = billingManager;
        this.productId = productId;
    }

    @Override
    public final void onChanged(Object obj) {
        Purchase purchase = (Purchase) obj;
        BillingManager billingManager = this.manager;
        billingManager.executor.execute(new androidx.room.c_2(purchase, billingManager, this.productId));
    }
}
