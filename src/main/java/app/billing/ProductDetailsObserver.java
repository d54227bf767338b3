/*
 * Launches a Play Billing purchase flow for a single product as soon as its details are delivered
 * through LiveData. Here the offer token comes only from the product's one-time offer, and no
 * subscription update parameters are added. After the flow is launched from the stored activity
 * through the repository's billing client, the purchase listener is set on updateNotifier with a
 * true flag.
 */
package app.billing;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;
import com.google.android.gms.internal.play_billing.zzm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.listeners.PurchaseListener;

public final class ProductDetailsObserver implements Observer<ProductDetails> {
    public final FragmentActivity activity;
    public final PurchaseListener listener;
    public final PurchaseRepository viewModel;

    public ProductDetailsObserver(PurchaseRepository purchaseRepository, FragmentActivity fragmentActivity, PurchaseListener billingCallback) {
        this.viewModel = purchaseRepository;
        this.activity = fragmentActivity;
        // The listener is later attached to updateNotifier.
        this.listener = billingCallback;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(ProductDetails productDetails) {
        PurchaseRepository repository = this.viewModel;
        BillingFlowParams.ProductDetailsParams.Builder paramsBuilder = new BillingFlowParams.ProductDetailsParams.Builder();
        // The offer token starts unset on a fresh builder and is filled only when the product has
        // a one-time offer.
        paramsBuilder.a = productDetails;
        // A one-time offer supplies its own offer token.
        if (productDetails.a() != null) {
            paramsBuilder.b = productDetails.a().d;
        }
        BillingFlowParams.Builder flowBuilder = new BillingFlowParams.Builder();
        zzm.zzc(paramsBuilder.a, "ProductDetails is required for constructing ProductDetailsParams.");
        zzm.zzc(paramsBuilder.b, "offerToken is required for constructing ProductDetailsParams.");
        // Exactly one product goes into the flow, and the list is copied to a mutable ArrayList
        // for the flow builder.
        List list = Collections.singletonList(new BillingFlowParams.ProductDetailsParams(paramsBuilder));
        flowBuilder.a = new ArrayList<>(list);
        BillingFlowParams params = flowBuilder.a();
        FragmentActivity fragmentActivity = this.activity;
        repository.billingClient.launchBillingFlow(fragmentActivity, params);
        PurchaseListener purchaseListener = this.listener;
        repository.updateNotifier.setListener(true, purchaseListener);
    }
}
