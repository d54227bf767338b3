// Stand-in for the Play Billing client's connection to the store's billing service: binding
// connects the client and reports setup; losing it disconnects the client.
package app.annotations;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.billingclient.api.a_2;
import com.android.billingclient.api.f_2;

public final class PurchaseServiceConnection implements ServiceConnection {
    private final a_2 client;
    private final SetupListener listener;

    public PurchaseServiceConnection(a_2 client, SetupListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // b is set to 2 before the listener runs, so setup code reading it already sees 2.
        client.b = 2;
        // Setup is always reported with the same fixed f_2.i result.
        listener.onSetupFinished(f_2.i);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Losing the service only sets b back to 0; the listener is not told.
        client.b = 0;
    }
}
