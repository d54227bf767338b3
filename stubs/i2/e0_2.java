// Stand-in for the media player's media metadata under the obfuscated name i2.e0_2: D the empty one.
package i2;

import com.google.android.exoplayer2.MediaMetadata;

public final class e0_2 {
    public static final MediaMetadata D = MediaMetadata.EMPTY;

    private e0_2() {}
}
