// A lambda class (i_2), kind 9: the PurchaseRepository queries its product details.
package androidx.core.view;

import app.billing.PurchaseRepository;

/**
 * A Runnable whose one valid kind, 9, calls querySkuDetails on the captured PurchaseRepository.
 */
public final class i_2 implements Runnable {
    private final Object target;
    private final int kind;

    public i_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 9:
                ((PurchaseRepository) target).querySkuDetails();
                return;
            // Any other kind throws when run, not when the object is built.
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
