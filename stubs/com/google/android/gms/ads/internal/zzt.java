// Stand-in for Google Mobile Ads' service registry under the obfuscated name zzt: the bitmap store
// (zzu) and the main thread helper (zzp).
package com.google.android.gms.ads.internal;

import com.google.android.gms.ads.internal.util.zzbw;
import com.google.android.gms.ads.internal.util.zzs;

public final class zzt {
    private static final zzbw BITMAPS = new zzbw();
    private static final zzs UTIL = new zzs();

    private zzt() {}

    public static zzbw zzu() {
        return BITMAPS;
    }

    public static zzs zzp() {
        return UTIL;
    }
}
