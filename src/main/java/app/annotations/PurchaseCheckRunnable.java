// Stand-in for the Play Billing client's consume request as it runs off the main thread: the
// store's answer goes to the listener on the client's handler.
package app.annotations;

import com.android.billingclient.api.a_2;
import com.android.billingclient.api.c_2;

import java.util.concurrent.Callable;

import app.tasks.Dispatcher;

/**
 * Wraps the consume call as a Callable that always returns null; its only output is the posted
 * response.
 */
public final class PurchaseCheckRunnable implements Callable<Object> {
    private final a_2 client;
    private final ConsumeParams params;
    private final Dispatcher listener;

    public PurchaseCheckRunnable(a_2 client, ConsumeParams params, Dispatcher listener, int kind) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Object call() {
        // The token is read at call time; this call declares no checked exception, unlike the
        // acknowledge path.
        c_2 result = client.consumeOrAcknowledge(params.purchaseToken);
        // The listener does not run inside call; the result is posted through client.r() and
        // delivered later.
        client.r().post(() -> listener.onPurchaseResponse(result));
        return null;
    }
}
