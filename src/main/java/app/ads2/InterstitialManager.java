/*
 * Keeps at most one loaded interstitial and coordinates loading and showing it. load chains
 * InterstitialLoaders over the config's non-null units in primary, secondary, tertiary order, all
 * reporting to one InterstitialLoadCallback. The counted show acts only on every interval-th call:
 * it shows a LoadingDialog whose dismissal runs the direct show. Callers get false whenever no ad
 * is shown, and a missing ad is requested at that point. InterstitialCallback clears the ad after
 * it is shown and may reload.
 */
package app.ads2;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.Objects;

public final class InterstitialManager {
    public InterstitialAd interstitialAd = null;
    /**
     * False only through the int constructor; InterstitialCallback then skips the reload after a
     * dismissal.
     */
    public boolean enabled = true;
    /**
     * Set by requestLoad and cleared by InterstitialLoadCallback; while true, requestLoad starts
     * nothing and the counted show reports false.
     */
    public boolean loading = false;
    /** True from show until the ad is dismissed or fails to show. */
    public boolean isShowing = false;

    public InterstitialManager() {
    }

    public InterstitialManager(int unused) {
        this.enabled = false;
    }

    /**
     * Builds a new loader chain on each call, so attempt counts start at zero for every load.
     */
    public final void load(final Context context, AdConfig adConfig) {
        if (context == null) {
            return;
        }

        final AdConfig.AdUnit primary = adConfig.primary;
        InterstitialLoadCallback callback = new InterstitialLoadCallback(this);
        final AdConfig.AdUnit secondary = adConfig.secondary;
        final AdConfig.AdUnit tertiary = adConfig.tertiary;
        InterstitialLoader loader;
        if (primary != null) {
            loader = new InterstitialLoader(primary);
            loader.callback = callback;
            // With all three units the chain runs primary, secondary, tertiary; missing units are
            // skipped, so primary and tertiary alone give primary then tertiary.
            if (secondary != null && tertiary != null) {
                InterstitialLoader loaderS = new InterstitialLoader(secondary);
                loaderS.callback = callback;
                loader.next = loaderS;
                InterstitialLoader loaderT = new InterstitialLoader(tertiary);
                loaderT.callback = callback;
                loaderS.next = loaderT;
            } else if (secondary != null) {
                InterstitialLoader loaderS = new InterstitialLoader(secondary);
                loaderS.callback = callback;
                loader.next = loaderS;
            } else if (tertiary != null) {
                InterstitialLoader loaderT = new InterstitialLoader(tertiary);
                loaderT.callback = callback;
                loader.next = loaderT;
            }
        } else if (secondary != null) {
            loader = new InterstitialLoader(secondary);
            loader.callback = callback;
            if (tertiary != null) {
                InterstitialLoader loaderT = new InterstitialLoader(tertiary);
                loaderT.callback = callback;
                loader.next = loaderT;
            }
        } else {
            loader = tertiary != null ? new InterstitialLoader(tertiary) : null;
            if (loader != null) {
                loader.callback = callback;
            }
        }

        if (loader != null) {
            Objects.toString(loader.next);
            loader.load(context);
            return;
        }
        // Reached only when all three units are null, meaning every id was empty.
        throw new RuntimeException("InterLoader can not be null");
    }

    /**
     * Tries to show an ad only on every interval-th call. With interval 3, calls 1 and 2 report
     * false, and call 3 resets count to 0 and tries. An interval of 0 or 1 tries on every call.
     */
    public final void show(final Activity activity, final AdConfig config, Counter count, final BooleanCallback callback) {
        if (activity == null) {
            callback.onResult(false);
            return;
        }
        activity.hashCode();
        count.count += 1;
        boolean should = count.count >= count.interval;
        if (should) {
            // The interval slot is used up even when no ad is ready, so the next try waits another
            // full interval.
            count.count = 0;

            Objects.toString(this.interstitialAd);
            if (this.loading) {
                callback.onResult(false);
            } else if (this.interstitialAd == null) {
                callback.onResult(false);
                // False is reported before the load starts; the arriving ad is kept for a later
                // call, not shown now.
                requestLoad(activity, config);
            } else {
                // The loading dialog stays for about a second, and show runs when it is
                // dismissed.
                LoadingDialog.DismissListener dismissListener = new LoadingDialog.DismissListener() {
                    @Override
                    public final void onDismiss() {
                        show(activity, config, callback);
                    }
                };
                LoadingDialog loadingDialog = new LoadingDialog(activity, dismissListener);
                loadingDialog.show();
            }
        } else {
            callback.onResult(false);
        }
    }

    /**
     * Starts a load only when none is running and no ad is held, so repeated calls during a load
     * or with an ad ready do nothing.
     */
    public final void requestLoad(Context context, AdConfig config) {
        Objects.toString(this.interstitialAd);
        if (!this.loading && this.interstitialAd == null) {
            this.loading = true;
            load(context, config);
        }
    }

    /**
     * Shows at once, with no interval counting or loading dialog; the counted show reaches here
     * when its dialog is dismissed.
     */
    public final void show(Activity activity, AdConfig config, BooleanCallback callback) {
        if (activity == null) {
            callback.onResult(false);
            return;
        }

        Objects.toString(this.interstitialAd);
        InterstitialAd interstitialAd = this.interstitialAd;

        if (interstitialAd != null) {
            // A new callback is attached for each show, so the result goes to this call's callback
            // and any reload uses this config.
            interstitialAd.setFullScreenContentCallback(new InterstitialCallback(this, callback, activity, config));
            this.isShowing = true;
            this.interstitialAd.show(activity);
        } else {
            callback.onResult(false);
            requestLoad(activity, config);
        }
    }
}
