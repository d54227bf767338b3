/*
 * Attached to an interstitial just before it is shown. When the ad closes or fails to show, it
 * clears the manager's ad and showing flag and reports true or false to the caller's callback.
 * Only after a dismissal does it also request a fresh ad, and only if the manager is enabled.
 */
package app.ads2;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class InterstitialCallback extends FullScreenContentCallback {
    public final InterstitialManager manager;
    public final BooleanCallback callback;
    public final Activity activity;
    public final AdConfig config;

    public InterstitialCallback(InterstitialManager interstitialManager, BooleanCallback booleanCallback, Activity activity, AdConfig adConfig) {
        this.manager = interstitialManager;
        this.callback = booleanCallback;
        this.activity = activity;
        this.config = adConfig;
    }

    public final void onAdClicked() {

        super.onAdClicked();
    }

    public final void onAdDismissedFullScreenContent() {

        // The ad is dropped before reporting, since requestLoad only starts a load while the ad is
        // null and nothing is loading.
        this.manager.interstitialAd = null;
        this.manager.isShowing = false;
        this.callback.onResult(true);
        // A manager built with the int constructor has enabled false and never reloads here.
        if (this.manager.enabled) {
            this.manager.requestLoad(this.activity, this.config);
        }
    }

    public final void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {

        // A failed show also clears the ad but starts no reload. The next show starts
        // one.
        this.manager.interstitialAd = null;
        this.manager.isShowing = false;
        this.callback.onResult(false);
    }

    public final void onAdImpression() {

        super.onAdImpression();
    }

    public final void onAdShowedFullScreenContent() {
    }
}
