// Stand-in for Google Mobile Ads' overlay close button frame under the obfuscated name zzr: the
// button is a.
package com.google.android.gms.ads.internal.overlay;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageButton;

public final class zzr extends FrameLayout {
    public final ImageButton a;

    public zzr(Context context) {
        super(context);
        a = new ImageButton(context);
        addView(a);
    }
}
