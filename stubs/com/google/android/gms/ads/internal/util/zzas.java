// Stand-in for Google Mobile Ads' debug gesture helper under the obfuscated name zzas: it keeps the
// ad unit, the debug text and the last touch it was shown.
package com.google.android.gms.ads.internal.util;

import android.app.Activity;
import android.view.MotionEvent;

public final class zzas {
    public final Activity activity;
    public final String url;
    public String adUnitId;
    public String debugInfo;
    public int lastAction = -1;

    public zzas(Activity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    public void zzo(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void zzn(String debugInfo) {
        this.debugInfo = debugInfo;
    }

    public void zzm(MotionEvent event) {
        lastAction = event.getActionMasked();
    }
}
