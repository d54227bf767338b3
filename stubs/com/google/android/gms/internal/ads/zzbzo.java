// Stand-in for Google Mobile Ads' internal logger (obfuscated name zzbzo): zze logs a debug line.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class zzbzo {
    private zzbzo() {
    }

    public static void zze(String message) {
        Log.d("Ads", message);
    }
}
