package androidx.room;

import androidx.lifecycle.MediatorLiveData;

import app.billing.BillingManager;

import store.ProductDetails;

/**
 * Hands a BillingManager owner, a MediatorLiveData arg and a ProductDetails extra to
 * updatePurchase, or the casts throw. Mode 0 was Room's query interceptor lambda, which the served
 * Room holds.
 */
public final class e_2 implements Runnable {
    public final Object b;
    public final Object c;
    public final int a;
    public final Object d;

    public e_2(Object owner, Object arg, int mode, Object extra) {
        this.a = mode;
        this.b = owner;
        this.c = arg;
        this.d = extra;
    }

    @Override
    public final void run() {
        int i = this.a;
        Object extra = this.d;
        Object arg2 = this.c;
        Object owner2 = this.b;
        switch (i) {
            default:

                ((BillingManager) owner2).updatePurchase(

                        (MediatorLiveData) arg2, (ProductDetails) extra);

        }
    }
}
