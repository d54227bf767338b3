// Stand-in for an obfuscated helper class (d_2) that the code calls under a package of
// androidx.browser, where no served jar has it: it reads a display cutout's safe inset.
package androidx.browser.trusted;

import android.view.DisplayCutout;

public final class d_2 {
    private d_2() {}

    /** The safe inset on the right of the cutout, in pixels (API 28 and up). */
    public static int q(DisplayCutout cutout) {
        return cutout.getSafeInsetRight();
    }
}
