/*
 * Singleton facade over BillingManager: connect opens the billing cache's connection and then runs
 * the callback, and purchase hands the offer to observeSubscription.
 */
package pay;

import androidx.fragment.app.FragmentActivity;

import app.billing.BillingManager;
import app.listeners.PurchaseListener;

/** What the subscription screen buys through: BillingManager's connection and purchase flow. */
public final class BillingHelper {
    /**
     * Created eagerly when the class loads; getInstance always returns this one object.
     */
    private static final BillingHelper INSTANCE = new BillingHelper();

    public static BillingHelper getInstance() {
        return INSTANCE;
    }

    /** Connects to billing (a live connection queries products and purchases again), then runs callback. */
    public void connect(FragmentActivity activity, Runnable callback) {
        BillingManager.getInstance().billingCache.connect();
        // Runs as soon as connect() returns, on the caller's thread.
        callback.run();
    }

    /** Launches the billing flow of productId's offer; listener learns the outcome. */
    public void purchase(FragmentActivity activity, String productId, String offerToken, PurchaseListener listener) {
        BillingManager.getInstance().observeSubscription(activity, productId, offerToken, listener);
    }
}
