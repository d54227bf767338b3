// Stand-in for the Play Billing client's answer to a consume request that timed out.
package app.annotations;

import com.android.billingclient.api.a_2;
import com.android.billingclient.api.c_2;

import app.tasks.Dispatcher;

public final class PurchaseCheckFallback implements Runnable {
    private final Dispatcher listener;

    public PurchaseCheckFallback(a_2 client, Dispatcher listener, ConsumeParams params) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // Like AcknowledgeFallback but for consume requests: each run hands the listener a new
        // result with -3 and a fixed message, on the thread that runs it.
        listener.onPurchaseResponse(new c_2(-3, "Timeout communicating with service."));
    }
}
