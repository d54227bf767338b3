/*
 * Continues a subscription purchase once the latest stored subscription arrives. It picks the
 * purchase token to pass on, then observes the requested product's details. Those details go to
 * LaunchBillingFlowObserver together with the token, the target subscription id, the activity and
 * the listener.
 */
package app.billing;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.listeners.PurchaseListener;

import java.util.Objects;

import store.PurchaseMessage;

public final class SkuObserver implements Observer {
    public final BillingManager manager;
    public final String productId;
    public final FragmentActivity activity;
    public final String subscriptionId;
    public final PurchaseListener listener;

    public SkuObserver(BillingManager manager, String productId, FragmentActivity activity, String subscriptionId, PurchaseListener listener) {
        this.manager = manager;
        this.productId = productId;
        this.activity = activity;
        this.subscriptionId = subscriptionId;
        this.listener = listener;
    }

    @Override
    public final void onChanged(Object obj) {
        PurchaseMessage map = (PurchaseMessage) obj;
        BillingManager billingManager = this.manager;
        String requestedProductId = this.productId;
        // The current purchase token is only handed on when another product is being bought
        String purchaseToken;
        // Example: if stored product "a" is present while "b" is requested, a's token is passed
        // on; a stored "b", or no stored subscription, passes null.
        if (map != null) {
            purchaseToken = map.purchaseToken;
            if (Objects.equals(map.productId, requestedProductId)) {
                purchaseToken = null;
            }
        } else {
            purchaseToken = null;
        }
        PurchaseRepository billingCache = billingManager.billingCache;
        // The product id must be a key of skuHandlers, or observe is called on null and throws
        // NullPointerException.
        MutableLiveData subsLiveData = (MutableLiveData) billingCache.skuHandlers.get(this.productId);
        FragmentActivity activity = this.activity;
        String subscriptionId = this.subscriptionId;
        PurchaseListener purchaseListener = this.listener;
        subsLiveData.observe(activity, new LaunchBillingFlowObserver(billingCache, subscriptionId, purchaseToken, activity, purchaseListener));
    }
}
