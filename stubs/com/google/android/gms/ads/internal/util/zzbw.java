// Stand-in for Google Mobile Ads' bitmap store under the obfuscated name zzbw: bitmaps by key.
package com.google.android.gms.ads.internal.util;

import android.graphics.Bitmap;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class zzbw {
    public final Map<String, Bitmap> bitmaps = new ConcurrentHashMap<>();

    /** The bitmap stored under key, or null. */
    public Bitmap zza(String key) {
        return key == null ? null : bitmaps.get(key);
    }
}
