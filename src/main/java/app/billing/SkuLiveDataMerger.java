/*
 * Answers a request for the details of a list of skus from a map of cached details, collecting
 * them into a LoadResult that is posted on resultEvent. Fresh cached entries are added directly.
 * Missing or expired ones are awaited through their product LiveData, with a DispatchRunnable
 * posted 500 ms later on the LoadResult's handler. The observer detaches from source at the end of
 * onChanged, so each registration answers once.
 */
package app.billing;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.webchat.DispatchRunnable;

import com.ixletra.whatsappweb.billing.java.com.billing.pay.livedata.SingleMediatorLiveEvent;

import java.util.List;
import java.util.Map;
import java.util.Set;

import app.results.LoadResult;
import store.ProductDetails;

public final class SkuLiveDataMerger implements Observer {
    public final BillingManager repository;
    public final SingleMediatorLiveEvent resultEvent;
    public final List skus;
    public final LiveData source;

    public SkuLiveDataMerger(BillingManager billingManager, SingleMediatorLiveEvent singleMediatorLiveEvent, List list, LiveData liveData) {
        this.repository = billingManager;
        this.resultEvent = singleMediatorLiveEvent;
        this.skus = list;
        this.source = liveData;
    }

    @Override
    public final void onChanged(Object obj) {
        Map map = (Map) obj;
        BillingManager billingManager = this.repository;
        if (map.values().size() == 0 && !billingManager.billingCache.isConnected) {
            this.resultEvent.postValue(null);
        } else {
            LoadResult loadResult = new LoadResult(this.skus.size());
            for (Map.Entry entry : (Set<Map.Entry>) billingManager.liveDataByProduct.entrySet()) {
                String str = (String) entry.getKey();
                boolean contains = this.skus.contains(str);
                SingleMediatorLiveEvent singleMediatorLiveEvent = this.resultEvent;
                if (contains) {
                    ProductDetails productDetails = (ProductDetails) map.get(str);
                    // cached details older than the timeout are fetched again
                    if (productDetails != null && System.currentTimeMillis() - productDetails.fetchedAt > billingManager.cacheTimeoutMillis) {
                        productDetails = null;
                    }
                    if (productDetails == null) {
                        MutableLiveData mutableLiveData = (MutableLiveData) entry.getValue();
                        DispatchRunnable dispatchRunnable = new DispatchRunnable(loadResult, singleMediatorLiveEvent, 1, mutableLiveData);
                        loadResult.handler.postDelayed(dispatchRunnable, 500L);
                        singleMediatorLiveEvent.addSource(mutableLiveData, new ResultObserver(loadResult, dispatchRunnable, singleMediatorLiveEvent, mutableLiveData));
                    } else if (loadResult.add(productDetails) && loadResult.isComplete()) {
                        singleMediatorLiveEvent.postValue(loadResult);
                    }
                } else if (loadResult.isComplete()) {
                    singleMediatorLiveEvent.postValue(loadResult);
                }
            }
        }
        this.resultEvent.removeSource(this.source);
    }
}
