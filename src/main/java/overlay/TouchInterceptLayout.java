/*
 * RelativeLayout that passes every touch event it sees during interception to a zzas helper, built
 * from the activity, URL, ad unit id and debug text, unless interceptDisabled is set.
 */
package overlay;

import android.app.Activity;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.internal.util.zzas;

public final class TouchInterceptLayout extends RelativeLayout {

    public final zzas overlayHelper;

    /**
     * False by default; setting it stops events reaching the helper.
     */
    public boolean interceptDisabled;

    public TouchInterceptLayout(Activity activity, String url, String adUnitId, String debugInfo) {
        super(activity);

        overlayHelper = new zzas(activity, url);
        overlayHelper.zzo(adUnitId);
        overlayHelper.zzn(debugInfo);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        if (!interceptDisabled) {
            overlayHelper.zzm(motionEvent);
        }

        // Always false, so the layout never takes over the gesture and children still receive each
        // event.
        return false;
    }
}
