package androidx.room;

import androidx.lifecycle.MediatorLiveData;
import androidx.sqlite.db.SupportSQLiteQuery;

import app.billing.BillingManager;

import store.ProductDetails;

/**
 * Mode 0 hands owner, arg and extra to QueryInterceptorLambdas.a. Any other mode needs a
 * BillingManager owner, a MediatorLiveData arg and a ProductDetails extra for updatePurchase, or
 * the casts throw.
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
            case 0:
                QueryInterceptorLambdas.a(

                        (QueryInterceptorDatabase) owner2,

                        (SupportSQLiteQuery) arg2, (QueryInterceptorProgram) extra);

                return;
            default:

                ((BillingManager) owner2).updatePurchase(

                        (MediatorLiveData) arg2, (ProductDetails) extra);

        }
    }
}
