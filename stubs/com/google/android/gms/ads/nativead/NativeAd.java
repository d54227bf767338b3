// Stand-in for Google Mobile Ads' NativeAd: a placeholder ad whose headline and media say "Ad"; it
// has no icon, body, rating or call to action.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

public final class NativeAd {
    private final MediaContent mediaContent = new MediaContent(16f / 9f);
    private boolean destroyed;

    public MediaContent getMediaContent() {
        return destroyed ? null : mediaContent;
    }

    public Image getIcon() {
        return null;
    }

    public String getHeadline() {
        return "Ad";
    }

    public String getBody() {
        return "";
    }

    public Double getStarRating() {
        return null;
    }

    public String getCallToAction() {
        return null;
    }

    public void destroy() {
        destroyed = true;
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}
