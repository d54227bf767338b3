// Stand-in for Google Mobile Ads' main thread helper under the obfuscated name zzs: zza posts to
// the main thread.
package com.google.android.gms.ads.internal.util;

import android.os.Handler;
import android.os.Looper;

public final class zzs {
    public static final Handler zza = new Handler(Looper.getMainLooper());
}
