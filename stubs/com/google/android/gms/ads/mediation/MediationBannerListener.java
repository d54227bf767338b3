// Stand-in for Google Mobile Ads' MediationBannerListener (mediation).
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.customevent.CustomEventAdapter;

public interface MediationBannerListener {
    /**
     * This stub takes a CustomEventAdapter, where the SDK's listener takes any
     * MediationBannerAdapter.
     */
    void onAdLoaded(CustomEventAdapter adapter);

    void onAdClicked(CustomEventAdapter adapter);

    void onAdClosed(CustomEventAdapter adapter);

    void onAdFailedToLoad(CustomEventAdapter adapter, int errorCode);

    void onAdFailedToLoad(CustomEventAdapter adapter, AdError adError);

    void onAdLeftApplication(CustomEventAdapter adapter);

    void onAdOpened(CustomEventAdapter adapter);
}
