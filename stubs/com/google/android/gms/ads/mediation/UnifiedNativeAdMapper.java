// Stand-in for Google Mobile Ads' UnifiedNativeAdMapper (mediation): only passed along.
package com.google.android.gms.ads.mediation;

public class UnifiedNativeAdMapper {
}
