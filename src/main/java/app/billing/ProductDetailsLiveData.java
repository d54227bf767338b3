/*
 * LiveData of product details that asks the repository to re-query whenever it gains an active
 * observer and the last query is old enough.
 */
package app.billing;

import android.os.SystemClock;

import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.ProductDetails;

public final class ProductDetailsLiveData extends MutableLiveData<ProductDetails> {
    public final PurchaseRepository viewModel;

    public ProductDetailsLiveData(PurchaseRepository purchaseRepository) {
        this.viewModel = purchaseRepository;
    }

    @Override // androidx.lifecycle.LiveData
    public final void onActive() {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        PurchaseRepository purchaseRepository = this.viewModel;
        // Re-query product details at most every four hours.
        if (elapsedRealtime - purchaseRepository.lastQueryTime > 14400000L) {
            // The time is stamped before querying, so activations inside the window skip the query
            // whatever its outcome; at exactly 14,400,000 ms elapsed the strict check still skips
            // it.
            purchaseRepository.lastQueryTime = SystemClock.elapsedRealtime();
            purchaseRepository.querySkuDetails();
        }
    }
}
