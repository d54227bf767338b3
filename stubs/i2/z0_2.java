// Stand-in for the media player's timeline under the obfuscated name i2.z0_2: the timeline a
// playback state refers to, here one with no periods.
package i2;

public class z0_2 {
    /** Whether the timeline has no periods. */
    public boolean p() {
        return true;
    }

    /** Fills period with the period that uid names and returns it. */
    public b_2 g(Object uid, b_2 period) {
        // uid is ignored and period comes back unfilled here, unlike the public timeline, which
        // fills it in for the period uid names.
        return period;
    }

    /** One period: e is its position in the window, in microseconds. */
    public static class b_2 {
        public long e;
    }
}
