/*
 * Marks the shared ad-unit state loaded when a native ad arrives and hands that ad to the
 * callback.
 */
package app.statusbar;

import com.google.android.gms.ads.nativead.NativeAd;

import app.ads2.AdConfig;
import callback.AdLoadCallback;

public final class NativeAdLoadListener implements NativeAd.OnNativeAdLoadedListener {
    public final AdConfig.AdUnit adState;
    public final AdLoadCallback callback;

    public NativeAdLoadListener(AdConfig.AdUnit adState, AdLoadCallback callback) {
        this.adState = adState;
        this.callback = callback;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // Set before the callback, so code reacting to the ad already sees the unit as loaded.
        adState.loaded = true;
        callback.onNativeAdLoaded(nativeAd);
    }
}
