// Stand-in for the Play Billing client's answer to an acknowledge request that timed out.
package app.annotations;

import com.android.billingclient.api.a_2;
import com.android.billingclient.api.c_2;

import app.tasks.Dispatcher;

public final class AcknowledgeFallback implements Runnable {
    private final Dispatcher listener;

    public AcknowledgeFallback(a_2 client, Dispatcher listener, int kind) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // Each run sends a new result with -3 and a fixed message, on whichever thread runs it,
        // whether or not a real answer already reached the listener.
        listener.onPurchaseResponse(new c_2(-3, "Timeout communicating with service."));
    }
}
