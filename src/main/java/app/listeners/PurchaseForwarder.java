/*
 * A single-method hook through which an unclaimed purchase is passed along.
 */
package app.listeners;

import com.android.billingclient.api.Purchase;

/** Hands a purchase nobody listened for on to the next dispatcher. */
public interface PurchaseForwarder {
    void forwardPurchase(Purchase purchase);
}
