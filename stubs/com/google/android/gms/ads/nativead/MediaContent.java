// Stand-in for Google Mobile Ads' MediaContent: the placeholder's aspect ratio.
package com.google.android.gms.ads.nativead;

public final class MediaContent {
    private final float aspectRatio;

    MediaContent(float aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public float getAspectRatio() {
        return aspectRatio;
    }
}
