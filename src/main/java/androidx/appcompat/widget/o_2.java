// A shared lambda class (o_2): kind 11 queries all purchases of the PurchaseRepository, kind 12
// tells its UpdateDispatcher that the billing service disconnected.
package androidx.appcompat.widget;

import app.billing.PurchaseRepository;

/**
 * kind is fixed at construction, so each instance makes the same single call every time it is
 * posted.
 */
public final class o_2 implements Runnable {
    private final Object target;
    private final int kind;

    public o_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 11:
                ((PurchaseRepository) target).queryAllPurchases();
                return;
            // Here target must be the nested UpdateDispatcher, not the repository; passing the
            // repository fails the cast.
            case 12:
                ((PurchaseRepository.UpdateDispatcher) target).onServiceDisconnected();
                return;
            // A wrong kind throws only when run, on whatever thread the Runnable was posted to.
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
