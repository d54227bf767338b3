/*
 * Common type for the callback that InterstitialLoader reports final results to.
 */
package app.ads2;

import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public abstract class InterstitialLoadCallbackBase extends InterstitialAdLoadCallback {
}
