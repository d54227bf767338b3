// Stand-in for the media player's assertion helper under the obfuscated name w3.a_2; hands on to
// ExoPlayer's Assertions.
package w3;

import com.google.android.exoplayer2.util.Assertions;

public final class a_2 {
    private a_2() {}

    public static void e(boolean expression) {
        Assertions.checkState(expression);
    }

    public static <T> T f(T reference) {
        return Assertions.checkStateNotNull(reference);
    }

    /** Logs an error. */
    public static void a(String message, Throwable throwable) {
        android.util.Log.e("ExoPlayer", message, throwable);
    }
}
