// Stand-in for the media player's Util under the obfuscated name w3.b0_2: a the SDK level, e the
// device description, j invariant formatting; hands on to ExoPlayer's Util.
package w3;

import com.google.android.exoplayer2.util.Util;

public final class b0_2 {
    public static final int a = Util.SDK_INT;
    public static final String e = Util.DEVICE_DEBUG_INFO;

    private b0_2() {}

    public static String j(String format, Object... args) {
        return Util.formatInvariant(format, args);
    }
}
