// Stand-in for Google Mobile Ads' ad overlay under the obfuscated name zzl: its activity (a) and
// parameters (b).
package com.google.android.gms.ads.internal.overlay;

import android.app.Activity;

public final class zzl {
    public final Activity a;
    public final AdOverlayInfoParcel b;

    public zzl(Activity a, AdOverlayInfoParcel b) {
        this.a = a;
        this.b = b;
    }
}
