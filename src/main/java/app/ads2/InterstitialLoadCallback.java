/*
 * Final receiver for an InterstitialLoader chain. It stores a loaded ad on the manager, or clears
 * the ad once the whole chain has failed, and in both cases clears loading so requestLoad can run
 * again.
 */
package app.ads2;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class InterstitialLoadCallback extends InterstitialLoadCallbackBase {
    public final InterstitialManager manager;

    public InterstitialLoadCallback(InterstitialManager interstitialManager) {
        this.manager = interstitialManager;
    }

    @Override
    public final void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        StringBuilder append = new StringBuilder("domain: ").append(loadAdError.getDomain());
        append.append(", id: ");
        append.append(", code: ").append(loadAdError.getCode()).append(", message: ").append(loadAdError.getMessage());
        this.manager.interstitialAd = null;
        // If loading stayed true, requestLoad would refuse every later load.
        this.manager.loading = false;
    }

    @Override
    public final void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
        interstitialAd.getAdUnitId();


        InterstitialManager interstitialManager = this.manager;
        interstitialManager.interstitialAd = interstitialAd;

        interstitialManager.loading = false;
    }
}
