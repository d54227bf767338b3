package androidx.room;

import android.text.TextUtils;

import com.android.billingclient.api.Purchase;

import java.util.Objects;

import app.billing.BillingManager;

import store.PurchaseMessage;
import store.ResponseChannel;

/**
 * Stores a purchase (mode 4). Arguments are stored untyped and cast in the branch. Modes 0 to 3
 * were library lambdas merged into this class (Room's query interceptor, ExoPlayer's event
 * dispatch); the served libraries hold them, and nothing in the app builds them.
 */
public final class c_2 implements Runnable {
    public final Object b;
    public final Object c;
    public final Object d;
    public final int a;

    public c_2(Object owner, Object arg, int mode, Object extra) {
        this.a = mode;
        this.b = owner;
        this.c = arg;
        this.d = extra;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int mode = this.a;
        Object extra = this.d;
        Object arg = this.c;
        Object owner = this.b;
        switch(mode) {
            // A null purchase removes the entry stored under s. Otherwise a message keyed
            // "vipStatus_id" is sent with s as its product id.
            default: {
                BillingManager manager = (BillingManager)owner;
                Purchase purchase = (Purchase)extra;
                String s = (String)arg;
                ResponseChannel channel = manager.db.subscriptionDao();
                Objects.toString(purchase);
                if(purchase == null) {
                    channel.remove(s);
                    return;
                }
                PurchaseMessage message = new PurchaseMessage();
                message.key = "vipStatus_id";
                message.productId = s;
                String s1 = purchase.c.optString("orderId");
                // An empty orderId is stored as null rather than as an empty string.
                if(TextUtils.isEmpty(s1)) {
                    s1 = null;
                }
                message.orderId = s1;
                message.purchaseToken = purchase.b();
                channel.send(message);
            }
        }
    }

    /**
     * Always mode 4. The string goes in c and the purchase in d, matching the casts in the default
     * branch.
     */
    public c_2(Purchase purchase, BillingManager manager, String s) {
        this.a = 4;
        this.b = manager;
        this.d = purchase;
        this.c = s;
    }
}
