/*
 * An observer whose behaviour is chosen by tag. Tag 0 resolves a list of purchase messages into a
 * single event; any other tag stamps incoming product details and hands them to
 * BillingManager.updatePurchase. The payload and source are read differently for each tag.
 */
package app.billing;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;


import com.ixletra.whatsappweb.billing.java.com.billing.pay.livedata.SingleMediatorLiveEvent;

import java.util.List;

import store.ProductDetails;
import store.PurchaseMessage;

public final class SwitchObserver implements Observer {
    public final int tag;
    public final LiveData source;
    public final Object payload;

    @Override
    public final void onChanged(Object obj) {
        int i = tag;
        LiveData liveData = source;
        Object obj2 = payload;
        switch (i) {
            case 0:
                SingleMediatorLiveEvent singleMediatorLiveEvent = (SingleMediatorLiveEvent) obj2;
                List list = (List) obj;
                PurchaseMessage purchaseMessage = null;
                if (list == null || list.size() == 0) {
                    singleMediatorLiveEvent.postValue(purchaseMessage);
                } else if (list.size() > 1) {
                    list.size();
                } else {
                    purchaseMessage = (PurchaseMessage) list.get(0);
                    singleMediatorLiveEvent.postValue(purchaseMessage);
                }
                singleMediatorLiveEvent.removeSource(liveData);
                return;
            default:
                BillingManager billingManager = (BillingManager) obj2;
                MediatorLiveData mediatorLiveData = (MediatorLiveData) liveData;
                ProductDetails productDetails = (ProductDetails) obj;
                // fetchedAt is the value SkuLiveDataMerger compares against cacheTimeoutMillis, so
                // these details count as fresh from this moment.
                productDetails.fetchedAt = System.currentTimeMillis();
                MutableLiveData mutableLiveData = (MutableLiveData) billingManager.billingCache.inAppLiveData.get(productDetails.productId);
                // Details are marked not valid when billingCache.inAppLiveData already holds a
                // value for that product.
                if (mutableLiveData != null && mutableLiveData.getValue() != null) {
                    productDetails.valid = false;
                }
                billingManager.updatePurchase(mediatorLiveData, productDetails);
                return;
        }
    }

    public SwitchObserver(Object obj, LiveData liveData, int i) {
        this.tag = i;
        this.payload = obj;
        this.source = liveData;
    }
}
