/*
 * Passes each ad result unchanged to the SettingsActivity interstitial result callback given at
 * construction, which must be non-null.
 */
package app.ads2;

import com.ixletra.whatsappweb.settings.SettingsActivity;

public final class SettingsCallbackAdapter implements BooleanCallback {
    public final BooleanCallback callback;

    public SettingsCallbackAdapter(SettingsActivity.InterstitialResultCallback resultCallback) {
        this.callback = resultCallback;
    }

    @Override
    public final void onResult(boolean hasAd) {
        this.callback.onResult(hasAd);
    }
}
