/*
 * Launches a Play Billing purchase flow once product details arrive through LiveData, optionally
 * as a replacement for an existing purchase. onChanged builds one ProductDetailsParams, using the
 * constructor's offer token unless the product carries a one-time offer. When an old purchase
 * token is given, it adds subscription update parameters. It then launches the flow from the
 * stored activity through the repository's billing client. Only after that is the purchase
 * listener registered on the repository's updateNotifier, so it hears the result.
 */
package app.billing;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;
import com.google.android.gms.internal.play_billing.zzm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.listeners.PurchaseListener;

public final class LaunchBillingFlowObserver implements Observer<ProductDetails> {
    public final PurchaseListener listener;
    public final FragmentActivity activity;
    public final String offerToken;
    public final String oldPurchaseToken;
    public final PurchaseRepository viewModel;

    public LaunchBillingFlowObserver(PurchaseRepository purchaseRepository, String str, String str2, FragmentActivity fragmentActivity, PurchaseListener purchaseListener) {
        this.viewModel = purchaseRepository;
        this.offerToken = str;
        this.oldPurchaseToken = str2;
        this.activity = fragmentActivity;
        this.listener = purchaseListener;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(ProductDetails productDetails) {
        PurchaseRepository repository = this.viewModel;
        BillingFlowParams.Builder flowBuilder = new BillingFlowParams.Builder();
        BillingFlowParams.ProductDetailsParams.Builder paramsBuilder = new BillingFlowParams.ProductDetailsParams.Builder();
        // The caller's token is only a default and is overwritten when the product has a one-time
        // offer.
        paramsBuilder.b = this.offerToken;
        paramsBuilder.a = productDetails;
        // A one-time offer supplies its own offer token.
        if (productDetails.a() != null) {
            paramsBuilder.b = productDetails.a().d;
        }
        zzm.zzc(paramsBuilder.a, "ProductDetails is required for constructing ProductDetailsParams.");
        zzm.zzc(paramsBuilder.b, "offerToken is required for constructing ProductDetailsParams.");
        // The flow carries exactly one product, and the single-element list is copied into a
        // mutable ArrayList for the builder.
        List list = Collections.singletonList(new BillingFlowParams.ProductDetailsParams(paramsBuilder));
        flowBuilder.a = new ArrayList<>(list);
        String oldToken = this.oldPurchaseToken;
        // Replacing an existing purchase needs subscription update parameters.
        if (!TextUtils.isEmpty(oldToken)) {
            boolean hasOldPurchase;
            // Inside this branch oldToken is non-empty and no external transaction id is ever
            // passed. So hasOldPurchase is true, hasExternalTransaction is false, and neither
            // exception below is thrown.
            if (TextUtils.isEmpty(oldToken) && TextUtils.isEmpty(null)) {
                hasOldPurchase = false;
            } else {
                hasOldPurchase = true;
            }
            boolean hasExternalTransaction = !TextUtils.isEmpty(null);
            if (hasOldPurchase && hasExternalTransaction) {
                throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
            }
            if (!hasOldPurchase && !hasExternalTransaction) {
                throw new IllegalArgumentException("Old SKU purchase information(token/id) or original external transaction id must be provided.");
            }
            // The old token is stored in the update params, and each field is then copied into the
            // nested builder that the flow builder keeps.
            BillingFlowParams.c_2 updateParams = new BillingFlowParams.c_2();
            updateParams.a = oldToken;
            updateParams.c = 0;
            updateParams.d = 0;
            updateParams.b = null;
            BillingFlowParams.c_2.a_2 updateBuilder = new BillingFlowParams.c_2.a_2();
            updateBuilder.a = updateParams.a;
            updateBuilder.d = updateParams.c;
            updateBuilder.e = updateParams.d;
            updateBuilder.b = updateParams.b;
            flowBuilder.b = updateBuilder;
        }
        BillingFlowParams params = flowBuilder.a();
        FragmentActivity fragmentActivity = this.activity;
        repository.billingClient.launchBillingFlow(fragmentActivity, params);
        // Registration follows launchBillingFlow and passes true alongside the listener.
        repository.updateNotifier.setListener(true, this.listener);
    }
}
