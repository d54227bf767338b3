// Stand-in for an obfuscated helper class (g_2) with the static call the code makes.
package androidx.appcompat.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

public final class g_2 {
    private g_2() {
    }

    /** Registers a receiver of broadcasts from other apps (API 33 and later want the flag). */
    public static void s(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
    }
}
