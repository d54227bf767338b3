// Stand-in for an obfuscated string-length helper (a_2) of the media player's release log line.
package androidx.concurrent.futures;

public final class a_2 {
    private a_2() {}

    /** The length of text ("null" when null) plus extra. */
    public static int f(String text, int extra) {
        return String.valueOf(text).length() + extra;
    }
}
