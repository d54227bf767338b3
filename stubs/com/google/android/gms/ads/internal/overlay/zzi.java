// Stand-in for Google Mobile Ads' overlay job under the obfuscated name zzi: it sets the overlay
// window's background.
package com.google.android.gms.ads.internal.overlay;

import android.graphics.drawable.Drawable;

import overlay.BlurBackgroundTask;

public final class zzi implements Runnable {
    private final BlurBackgroundTask task;
    private final Drawable background;

    public zzi(BlurBackgroundTask task, Drawable background) {
        this.task = task;
        this.background = background;
    }

    @Override
    public void run() {
        task.overlayInfo.a.getWindow().setBackgroundDrawable(background);
    }
}
