// Stand-in for Lottie's Utils under the obfuscated name z.g_2; Lottie's Utils does the work.
package z;

import com.airbnb.lottie.utils.Utils;

public final class g_2 {
    private g_2() {}

    /** Pixels per dp of the screen. */
    public static float c() {
        return Utils.dpScale();
    }
}
