// Stand-in for Google Mobile Ads' MobileAds: initialize reports that it is done, with no adapters.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (listener != null) {
            StandInAd.post(() -> listener.onInitializationComplete(new InitializationStatus(Collections.emptyMap())));
        }
    }
}
