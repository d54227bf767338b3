// Stand-in for the Play Billing client's acknowledge request as it runs off the main thread: the
// store's answer goes to the listener on the client's handler.
package app.annotations;

import com.android.billingclient.api.a_2;
import com.android.billingclient.api.c_2;

import org.json.JSONException;

import java.util.concurrent.Callable;

import app.tasks.Dispatcher;

/**
 * Runs the acknowledge as a Callable that always returns null; the outcome reaches the caller only
 * through the listener.
 */
public final class AcknowledgeRunnable implements Callable<Object> {
    private final a_2 client;
    private final AcknowledgeParams params;
    private final Dispatcher listener;

    public AcknowledgeRunnable(a_2 client, AcknowledgeParams params, Dispatcher listener) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Object call() throws JSONException {
        c_2 result = client.acknowledge(params.purchaseToken);
        // The listener is not called from call itself; the response is posted through client.r()
        // instead.
        client.r().post(() -> listener.onPurchaseResponse(result));
        return null;
    }
}
