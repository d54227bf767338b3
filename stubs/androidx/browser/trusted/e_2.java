// Stand-in for an obfuscated helper class (e_2) that the code calls under a package of
// androidx.browser, where no served jar has it: it lets a window draw into the display cutout.
package androidx.browser.trusted;

import android.view.WindowManager;

public final class e_2 {
    private e_2() {}

    /** Sets the short-edges cutout mode on the given window attributes (API 28 and up). */
    public static void u(WindowManager.LayoutParams attributes) {
        attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
