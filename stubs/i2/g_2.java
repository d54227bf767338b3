// Stand-in for the media player's constants helper under the obfuscated name i2.g_2; hands on to
// ExoPlayer's Util.
package i2;

import com.google.android.exoplayer2.util.Util;

public final class g_2 {
    private g_2() {}

    /** Milliseconds to microseconds; the unset time stays unset. */
    public static long b(long timeMs) {
        return Util.msToUs(timeMs);
    }
}
