// Stand-in for the media player's seek parameters under the obfuscated name i2.w0_2: c seeks to
// the closest sync frame.
package i2;

import com.google.android.exoplayer2.SeekParameters;

public final class w0_2 {
    public static final SeekParameters c = SeekParameters.CLOSEST_SYNC;

    private w0_2() {}
}
