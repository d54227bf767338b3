// Stand-in for the media player's library info under the obfuscated name i2.x_2: a the registered
// modules; hands on to ExoPlayerLibraryInfo.
package i2;

import com.google.android.exoplayer2.ExoPlayerLibraryInfo;

public final class x_2 {
    public static String a = ExoPlayerLibraryInfo.registeredModules();

    private x_2() {}
}
