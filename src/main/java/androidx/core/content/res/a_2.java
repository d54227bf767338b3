// A shared lambda class (a_2) with two captured values: kind 4 adds MainActivity's speech popup to
// the content view, kind 5 has the PurchaseRepository verify and dispatch purchases.
package androidx.core.content.res;

import android.view.View;
import android.view.ViewGroup;

import app.billing.PurchaseRepository;

import java.util.List;

public final class a_2 implements Runnable {
    private final int kind;
    /**
     * first and second are cast by kind: a ViewGroup and a View for 4, a PurchaseRepository and a
     * List of purchases for 5.
     */
    private final Object first;
    private final Object second;

    public a_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (kind) {
            // addView throws IllegalStateException if the popup already has a parent, so running
            // this twice with the same popup fails.
            case 4:
                // MainActivity's speech popup joins the content view on top of the page.
                ((ViewGroup) first).addView((View) second);
                return;
            // The List is passed raw, so its element type is not checked at this point.
            case 5:
                ((PurchaseRepository) first).verifyAndDispatchPurchases((List) second);
                return;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
