/*
 * One-shot observer that feeds a single ProductDetails result into a LoadResult. It cancels the
 * pending timeout task on the result's handler and publishes the LoadResult through the live event
 * once it reports completion.
 */
package app.billing;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.results.LoadResult;
import app.webchat.DispatchRunnable;

import com.ixletra.whatsappweb.billing.java.com.billing.pay.livedata.SingleMediatorLiveEvent;

import store.ProductDetails;

public final class ResultObserver implements Observer {
    public final LoadResult manager;
    public final Runnable timeoutTask;
    public final SingleMediatorLiveEvent liveEvent;
    public final MutableLiveData source;

    public ResultObserver(LoadResult loadResult, DispatchRunnable dispatchRunnable, SingleMediatorLiveEvent singleMediatorLiveEvent, MutableLiveData mutableLiveData) {
        this.manager = loadResult;
        this.timeoutTask = dispatchRunnable;
        this.liveEvent = singleMediatorLiveEvent;
        this.source = mutableLiveData;
    }

    @Override
    public final void onChanged(Object obj) {
        ProductDetails productDetails = (ProductDetails) obj;
        LoadResult loadResult = this.manager;
        boolean complete;
        // Cancelled before the result is added, so this timeout cannot fire after a result has
        // arrived.
        loadResult.handler.removeCallbacks(this.timeoutTask);
        // isComplete is consulted only when add accepts the result, so a rejected result never
        // causes a post.
        complete = loadResult.add(productDetails) ? loadResult.isComplete() : false;
        if (complete) {
            this.liveEvent.postValue(this.manager);
        }
        // Detached after the first value, so each source contributes at most once.
        this.liveEvent.removeSource(this.source);
    }
}
