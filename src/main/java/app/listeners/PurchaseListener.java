/*
 * Two callbacks for a purchase flow: one for when the service disconnects, and one that carries
 * its outcome.
 */
package app.listeners;

import com.android.billingclient.api.Purchase;

/** Told the outcome of a purchase flow: notifyPurchaseResult(false, null) when nothing was bought. */
public interface PurchaseListener {
    void onServiceDisconnected();

    void notifyPurchaseResult(boolean purchased, Purchase purchase);
}
