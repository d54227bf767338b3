// Stand-in for Google Mobile Ads' interstitial parameters under the obfuscated name zzj: whether
// the background is blurred (zzd), the blur radius (zze) and the key of the background bitmap (zzf).
package com.google.android.gms.ads.internal;

public final class zzj {
    public boolean zzd;
    public float zze;
    public String zzf;
}
