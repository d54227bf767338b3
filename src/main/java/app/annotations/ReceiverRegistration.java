// Stand-in for the Play Billing client's broadcast registration: the context it registers in and
// the receiver of purchase updates.
package app.annotations;

import android.content.Context;

public final class ReceiverRegistration {
    public final Context context;
    public final PurchaseReceiver receiver;

    public ReceiverRegistration(Context context, PurchasesListener listener) {
        this.context = context;
        // context is assigned first, so the receiver built with this already sees it; registering
        // the receiver with the system is not done here.
        this.receiver = new PurchaseReceiver(this, listener);
    }
}
