// Stand-in for the media player's playback state under the obfuscated name i2.n0_2: the
// timeline (a), the playing period (b), the requested content position (d) and the position (s).
package i2;

import app.webchat.n_2;

/**
 * Fields can be set directly here, and t_2.C writes into a copy this way; ExoPlayer's playback
 * info has final fields.
 */
public class n0_2 {
    public z0_2 a = new z0_2();
    public n_2 b = new n_2(new Object());
    public long d;
    public long s;
    /** Playback state: 1 idle, 2 buffering, 3 ready, 4 ended. */
    public int e = 1;
    /** Buffered and total buffered positions. */
    public long q;
    public long r;
    /** The playback error, if any. */
    public Object m;

    private n0_2 copy() {
        n0_2 info = new n0_2();
        info.a = a;
        info.b = b;
        info.d = d;
        info.s = s;
        info.e = e;
        info.q = q;
        info.r = r;
        info.m = m;
        return info;
    }

    /** This state with the playback state playbackState. */
    public n0_2 f(int playbackState) {
        n0_2 info = copy();
        info.e = playbackState;
        return info;
    }

    /** This state with the playback error error. */
    public n0_2 e(Object error) {
        n0_2 info = copy();
        info.m = error;
        return info;
    }

    /** This state loading the period periodId. */
    public n0_2 a(n_2 periodId) {
        n0_2 info = copy();
        info.b = periodId;
        return info;
    }
}
