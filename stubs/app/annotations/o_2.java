// Stand-in for the Play Billing client's log transport (obfuscated name o_2): the real one sends
// the client's log records to the store; this one writes them to the device log.
package app.annotations;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.internal.play_billing.zzfz;

public final class o_2 {
    public o_2(Context context) {
    }

    public void a(zzfz record) {
        Log.d("BillingLogger", String.valueOf(record));
    }
}
