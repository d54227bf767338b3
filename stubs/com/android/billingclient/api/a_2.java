// Stand-in for the Play Billing client (obfuscated name a_2), with the fields and calls the app's
// inlined client code uses. There is no store to bind: the client counts as connected (state b 2)
// and answers unpaid. Product queries are answered with the products asked for, without prices;
// purchase queries find nothing; a purchase flow ends with USER_CANCELED. Only a test's own call to
// setTestPurchase puts a purchase in place. Answers come on the main looper.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.annotations.NativeEventBridge;
import app.annotations.PurchaseServiceConnection;
import app.annotations.PurchasesListener;
import app.annotations.QueryParams;
import app.annotations.ReceiverRegistration;
import app.annotations.ServiceStateListener;
import app.annotations.SkuDetailsListener;

import com.google.android.gms.internal.play_billing.zzfm;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class a_2 {
    private static Purchase testPurchase;
    private static String testPurchaseType;

    /** Connection state: 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public int b = 2;
    public final String c = "stand-in";
    public ReceiverRegistration e;
    public final Context f;
    public final NativeEventBridge g;
    public PurchaseServiceConnection i;
    /** Whether acknowledging is supported. */
    public boolean m = true;

    private final PurchasesListener updatesListener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final ExecutorService executor = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "billing-stand-in");
        thread.setDaemon(true);
        return thread;
    });

    public a_2(Context context, PurchasesListener updatesListener) {
        f = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.updatesListener = updatesListener;
        g = new NativeEventBridge(f, new zzfm());
        e = new ReceiverRegistration(f, updatesListener);
    }

    /** Test hook: the purchase the stand-in store holds (null for none), of type "subs" or "inapp". */
    public static void setTestPurchase(Purchase purchase, String productType) {
        testPurchase = purchase;
        testPurchaseType = productType;
    }

    /** Whether the client is connected. */
    public boolean n() {
        return b == 2;
    }

    /** The product details query: each product asked for, answered on the main looper. */
    public void p(e_2 params, SkuDetailsListener listener) {
        ArrayList<ProductDetails> details = new ArrayList<>();
        for (e_2.b_2 product : params.a) {
            details.add(new d_2(product.a, product.b));
        }
        c_2 result = n() ? f_2.i : f_2.j;
        main.post(() -> listener.onSkuDetailsResponse(result, n() ? details : new ArrayList()));
    }

    /** The owned purchases of one type: only a test purchase of that type. */
    public void q(QueryParams params, ServiceStateListener listener) {
        // Connection state b is not consulted here, while Play Billing answers a purchase query
        // made when not connected with SERVICE_DISCONNECTED and no purchases.
        List<Purchase> owned = new ArrayList<>();
        if (testPurchase != null && testPurchaseType != null && testPurchaseType.equals(params.productType)) {
            owned.add(testPurchase);
        }
        main.post(() -> listener.schedulePurchaseCheck(owned));
    }

    /** The handler that fallbacks and answers run on. */
    public Handler r() {
        return main;
    }

    /** The result reported when a request could not be started. */
    public c_2 t() {
        return b == 0 || b == 3 ? f_2.j : f_2.c;
    }

    /**
     * Runs a request off the main thread; onTimeout runs on handler unless the request ended within
     * timeoutMillis. Returns null when the request could not be started.
     */
    public Future<?> v(Callable<?> request, long timeoutMillis, Runnable onTimeout, Handler handler) {
        Future<?> future;
        try {
            future = executor.submit(request);
        } catch (RuntimeException e) {
            return null;
        }
        // This waits the full timeoutMillis and runs onTimeout without a null test; Play Billing
        // waits 95% of the timeout and skips a null runnable.
        handler.postDelayed(() -> {
            if (!future.isDone() && !future.isCancelled()) {
                future.cancel(true);
                onTimeout.run();
            }
        }, timeoutMillis);
        return future;
    }

    /** The stand-in store's answer to consuming or acknowledging a purchase: only a test purchase is owned. */
    public c_2 consumeOrAcknowledge(String purchaseToken) {
        Purchase owned = testPurchase;
        if (owned != null && owned.b().equals(purchaseToken)) {
            return f_2.i;
        }
        return new c_2(8, "Item not owned.");
    }

    /** Acknowledges a purchase: one the stand-in store holds is marked acknowledged, as the store does. */
    public c_2 acknowledge(String purchaseToken) throws JSONException {
        c_2 result = consumeOrAcknowledge(purchaseToken);
        if (result == f_2.i) {
            testPurchase.c.put("acknowledged", true);
        }
        return result;
    }

    /**
     * Starts the purchase flow: with no test purchase of these products the user is taken to have
     * cancelled, and the updates listener hears USER_CANCELED with no purchase.
     */
    public c_2 launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!n()) {
            return f_2.j;
        }
        Purchase owned = testPurchase;
        boolean bought = false;
        if (owned != null) {
            for (BillingFlowParams.ProductDetailsParams product : params.a) {
                bought |= owned.a().contains(product.a.c);
            }
        }
        if (bought) {
            main.post(() -> updatesListener.onPurchasesUpdated(f_2.i, Collections.singletonList(owned)));
        } else {
            main.post(() -> updatesListener.onPurchasesUpdated(new c_2(1, "User canceled."), null));
        }
        return f_2.i;
    }
}
