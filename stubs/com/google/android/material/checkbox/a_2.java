// Stand-in for an obfuscated API 26 helper of the Material library, under a name no served jar
// has: only the member the app calls.
package com.google.android.material.checkbox;

import android.graphics.Canvas;
import android.graphics.Path;

import androidx.annotation.RequiresApi;

public final class a_2 {
    private a_2() {
    }

    /** Clips the path out of the canvas, so what is drawn next leaves that area clear. */
    @RequiresApi(26)
    public static boolean d(Canvas canvas, Path path) {
        return canvas.clipOutPath(path);
    }
}
