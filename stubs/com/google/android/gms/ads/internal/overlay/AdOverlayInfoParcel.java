// Stand-in for Google Mobile Ads' overlay parameters: its interstitial parameters (zzo).
package com.google.android.gms.ads.internal.overlay;

import com.google.android.gms.ads.internal.zzj;

public final class AdOverlayInfoParcel {
    public final zzj zzo;

    public AdOverlayInfoParcel(zzj zzo) {
        this.zzo = zzo;
    }
}
