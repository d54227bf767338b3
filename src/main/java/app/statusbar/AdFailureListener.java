/*
 * Ad load listener that reacts only to load failures, passing each LoadAdError on to the callback.
 */
package app.statusbar;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import app.ads2.AdConfig;
import callback.AdLoadCallback;

public final class AdFailureListener extends AdListener {
    /**
     * Kept with the listener; failure forwarding here does not consult it.
     */
    public final AdConfig.AdUnit adState;
    public final AdLoadCallback callback;

    public AdFailureListener(AdConfig.AdUnit adState, AdLoadCallback callback) {
        super();
        this.adState = adState;
        this.callback = callback;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // The callback must be non-null, as it is called without a check.
        callback.onAdFailed(error);
    }
}
