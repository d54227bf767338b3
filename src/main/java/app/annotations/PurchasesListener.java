/*
 * A single callback; purchases may be null, as PurchaseReceiver passes when the broadcast has no
 * usable list.
 */
package app.annotations;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.c_2;

import java.util.List;

/**
 * Hears the purchases a purchase flow updates; the billing client is built with it.
 */
public interface PurchasesListener {
    void onPurchasesUpdated(c_2 result, List<Purchase> purchases);
}
