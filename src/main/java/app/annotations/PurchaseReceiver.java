// Stand-in for the Play Billing client's receiver of the store's PURCHASES_UPDATED broadcast: it
// reads the response code and the purchases (data and signature lists) and hands them on.
package app.annotations;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.c_2;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

public final class PurchaseReceiver extends BroadcastReceiver {
    /**
     * Back-reference to the ReceiverRegistration that built this receiver.
     */
    public final ReceiverRegistration registration;
    /**
     * onReceive neither reads nor writes this flag.
     */
    public boolean registered;
    private final PurchasesListener listener;

    /**
     * Package-private, so only code in app.annotations, such as ReceiverRegistration, can build
     * it.
     */
    PurchaseReceiver(ReceiverRegistration registration, PurchasesListener listener) {
        this.registration = registration;
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Other broadcasts return without calling the listener; the constant comes first, so a
        // null action is ignored too.
        if (!"com.android.vending.billing.PURCHASES_UPDATED".equals(intent.getAction())) {
            return;
        }
        Bundle extras = intent.getExtras();
        // Missing extras are reported with 6 and a null purchase list.
        if (extras == null) {
            listener.onPurchasesUpdated(new c_2(6, "No extras in the purchase update."), null);
            return;
        }
        // A missing response code falls back to 6, the same value as the missing-extras case.
        c_2 result = new c_2(extras.getInt("RESPONSE_CODE", 6), extras.getString("DEBUG_MESSAGE", ""));
        ArrayList<String> data = extras.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
        ArrayList<String> signatures = extras.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
        List<Purchase> purchases = null;
        // Data and signatures are paired by index, so unequal or missing lists give null rather
        // than a partial list; 3 data and 2 signatures give null.
        if (data != null && signatures != null && data.size() == signatures.size()) {
            purchases = new ArrayList<>();
            for (int k = 0; k < data.size(); k++) {
                // Unparseable entries are dropped one by one: 3 entries with 1 bad give a list of
                // 2, and all bad give an empty list.
                try {
                    purchases.add(new Purchase(data.get(k), signatures.get(k)));
                } catch (JSONException e) {
                    // An unreadable purchase is left out.
                }
            }
        }
        // Each matching broadcast reaches the listener exactly once, whatever its response value,
        // with purchases either null or a list.
        listener.onPurchasesUpdated(result, purchases);
    }
}
