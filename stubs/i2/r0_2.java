// Stand-in for the media player's playlist timeline under the obfuscated name i2.r0_2: the
// timelines of the playlist's items, one after the other.
package i2;

public class r0_2 extends z0_2 {
    public final z0_2[] j;
    /** Window count: one per item. */
    public final int f;

    public r0_2(z0_2[] timelines) {
        this.j = timelines;
        this.f = timelines.length;
    }

    /** The timeline of a playlist: the timelines of its t_2.a_2 items, in the given order. */
    public r0_2(java.util.List<?> holders, t_2.Order shuffleOrder) {
        this(timelinesOf(holders));
    }

    private static z0_2[] timelinesOf(java.util.List<?> holders) {
        z0_2[] timelines = new z0_2[holders.size()];
        for (int index = 0; index < timelines.length; index++) {
            timelines[index] = ((t_2.a_2) holders.get(index)).b;
        }
        return timelines;
    }

    /** The first window's index, -1 when there is none. */
    public int a(boolean shuffleModeEnabled) {
        // shuffleModeEnabled is ignored here, while ExoPlayer's playlist timeline starts at the
        // shuffle order's first item when shuffling.
        return p() ? -1 : 0;
    }

    @Override
    public boolean p() {
        for (z0_2 timeline : j) {
            if (!timeline.p()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public b_2 g(Object uid, b_2 period) {
        for (z0_2 timeline : j) {
            if (!timeline.p()) {
                return timeline.g(uid, period);
            }
        }
        return period;
    }
}
