/*
 * Reports a native ad load through one method for success, carrying the ad, and another for
 * failure, carrying the LoadAdError.
 */
package callback;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Hears the outcome of one native ad load: the loaded ad, or the error.
 */
public interface AdLoadCallback {
    void onNativeAdLoaded(NativeAd nativeAd);

    void onAdFailed(LoadAdError error);
}
