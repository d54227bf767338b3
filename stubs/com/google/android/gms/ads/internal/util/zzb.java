// Stand-in for Google Mobile Ads' background task under the obfuscated name zzb: running it does
// its work (zza).
package com.google.android.gms.ads.internal.util;

public abstract class zzb implements Runnable {
    public abstract void zza();

    @Override
    public final void run() {
        zza();
    }
}
