/*
 * Ad listener that also receives the loaded banner view.
 */
package app.ads2;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

public abstract class AdViewListener extends AdListener {
    public abstract void onAdViewLoaded(AdView adView);
}
