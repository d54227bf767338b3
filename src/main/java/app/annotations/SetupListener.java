/*
 * Called by PurchaseServiceConnection each time the billing service binds.
 */
package app.annotations;

import com.android.billingclient.api.c_2;

/**
 * Hears the result of connecting the billing client.
 */
public interface SetupListener {
    void onSetupFinished(c_2 result);
}
