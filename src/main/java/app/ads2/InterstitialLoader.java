/*
 * Loads an interstitial for one ad unit, retrying up to that unit's maxRetries and then handing
 * over to the next loader in a linked chain. Only a loader with no next reports a failure to its
 * callback, while any loader reports a success to its callback. attempts and loading stay on the
 * instance, so a loader that has used its attempts, or is mid-request, ignores further load calls.
 */
package app.ads2;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Objects;

public final class InterstitialLoader {
    public final AdConfig.AdUnit config;
    /**
     * Counts requests started; it is compared with maxRetries before each new request.
     */
    public int attempts;
    public InterstitialLoader next;
    public InterstitialLoadCallbackBase callback;
    public boolean loading;

    public InterstitialLoader(final AdConfig.AdUnit config) {
        this.attempts = 0;
        this.loading = false;
        this.config = config;
    }

    public final void load(final Context context) {
        final AdConfig.AdUnit config = this.config;
        final String unitId = config.unitId;
        final int attempts = this.attempts;
        // With maxRetries 3, requests go out at attempts 0, 1 and 2, and the fourth call returns
        // here.
        if (attempts >= config.maxRetries) {
            return;
        }
        // Prevents a second overlapping request on the same loader.
        if (this.loading) {
            return;
        }
        this.loading = true;
        // Counted before the request completes, so the failure handler already sees this attempt.
        ++this.attempts;
        final AdRequest.Builder builder = new AdRequest.Builder();
        final InterstitialAdLoadCallback adLoadCallback = new InterstitialAdLoadCallback() {
            @Override
            public final void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                loadAdError.getDomain();
                loadAdError.getCode();

                loadAdError.getMessage();
                // Cleared before retrying, otherwise the retry's load call would return at the
                // loading check.
                InterstitialLoader.this.loading = false;
                Objects.toString(InterstitialLoader.this.next);
                Objects.toString(InterstitialLoader.this.callback);

                // Retry this unit until its attempts run out, then fall through to the next one.
                if (InterstitialLoader.this.attempts >= InterstitialLoader.this.config.maxRetries) {
                    if (InterstitialLoader.this.next != null) {
                        InterstitialLoader.this.next.load(context);
                    } else if (InterstitialLoader.this.callback != null) {
                        InterstitialLoader.this.callback.onAdFailedToLoad(loadAdError);
                    }
                } else {
                    // The retry is issued at once, with no delay.
                    InterstitialLoader.this.load(context);
                }
            }

            @Override
            public final void onAdLoaded(@NonNull final InterstitialAd interstitialAd) {
                interstitialAd.toString();
                InterstitialLoader.this.loading = false;

                if (InterstitialLoader.this.callback != null) {
                    InterstitialLoader.this.callback.onAdLoaded(interstitialAd);
                }
            }
        };
        InterstitialAd.load(context, config.unitId, builder.build(), adLoadCallback);
    }
}
