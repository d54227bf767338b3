/*
 * Relays a banner AdView's events to an optional AdViewListener and marks the shared ad-unit state
 * loaded on success, with handling that matches BannerAdListener exactly. If both listeners hold
 * the same AdUnit, a load seen by either suppresses later failure reports from both.
 */
package app.statusbar;

import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import app.ads2.AdConfig;
import app.ads2.AdViewListener;

public final class FallbackBannerAdListener extends AdListener {
    public final AdViewListener callback;
    public final AdView adView;
    public final AdConfig.AdUnit state;
    public final ViewGroup container;

    public FallbackBannerAdListener(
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
        // Set first so failures that follow a load are ignored.
        state.loaded = true;
        if (callback != null) {
            callback.onAdViewLoaded(adView);
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // Cleanup runs only when nothing loaded and useFallback is false; for example loaded false
        // with useFallback true keeps the AdView and the container's children.
        if (!state.loaded && !state.useFallback) {
            adView.destroy();
            container.removeAllViews();
        }
        // A failure after a successful load is dropped silently.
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
