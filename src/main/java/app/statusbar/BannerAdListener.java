/*
 * Listens to a banner AdView's events, records a successful load on the shared ad-unit state and
 * relays every event to an optional AdViewListener. A failure before any load destroys the view
 * and empties its container unless the state asks for a fallback, and failures after a load are
 * not reported.
 */
package app.statusbar;

import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import app.ads2.AdConfig;
import app.ads2.AdViewListener;

public final class BannerAdListener extends AdListener {
    public final AdViewListener callback;
    public final AdView adView;
    public final AdConfig.AdUnit state;
    public final ViewGroup container;

    public BannerAdListener(
            AdViewListener callback,
            AdView adView,
            AdConfig.AdUnit state,
            ViewGroup container) {
        super();
        this.callback = callback;
        this.adView = adView;
        this.state = state;
        this.container = container;
    }

    @Override
    public void onAdLoaded() {
        // Set before the callback, so any later failure event sees the unit as loaded and is
        // suppressed.
        state.loaded = true;
        // A null callback is allowed; every event method checks for it.
        if (callback != null) {
            callback.onAdViewLoaded(adView);
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // Teardown needs both flags false: with useFallback true, the AdView and its container are
        // left untouched.
        if (!state.loaded && !state.useFallback) {
            adView.destroy();
            container.removeAllViews();
        }
        // Reported only while nothing has loaded, so a failure arriving after onAdLoaded reaches
        // no callback.
        if (callback != null && !state.loaded) {
            callback.onAdFailedToLoad(error);
        }
    }

    @Override
    public void onAdClicked() {
        if (callback != null) {
            callback.onAdClicked();
        }
    }

    @Override
    public void onAdClosed() {
        if (callback != null) {
            callback.onAdClosed();
        }
    }

    @Override
    public void onAdImpression() {
        if (callback != null) {
            callback.onAdImpression();
        }
    }

    @Override
    public void onAdOpened() {
        if (callback != null) {
            callback.onAdOpened();
        }
    }
}
