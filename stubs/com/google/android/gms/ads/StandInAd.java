// Stand-in for Google Mobile Ads (no complete version is served): the helpers the stand-in ad
// classes share. Every ad "loads" at once with a placeholder showing the word "Ad"; callbacks run on
// the main looper, as the SDK delivers them.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public final class StandInAd {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private StandInAd() {
    }

    public static void post(Runnable task) {
        MAIN.post(task);
    }

    /** A plain grey box with the word "Ad". */
    public static TextView placeholder(Context context) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.BLACK);
        view.setBackgroundColor(Color.LTGRAY);
        return view;
    }
}
