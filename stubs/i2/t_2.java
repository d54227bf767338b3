// Stand-in for the media player implementation under the obfuscated name i2.t_2: the fields its
// playback-state update reads and writes, and G, which takes the new state; with x0_2 it holds the
// served ExoPlayer, which its internal player h drives, and the playlist bookkeeping callers do.
package i2;

import android.util.Pair;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.util.Util;

import java.util.ArrayList;
import java.util.List;

public class t_2 {
    /** Operations not yet acknowledged. */
    public int t;
    /** Pending discontinuity reason, and whether one is pending. */
    public int u;
    public boolean v;
    /** Pending play-when-ready change reason. */
    public int w;
    /** Current playback state. */
    public n0_2 B = new n0_2();
    /** Masked window index and position, reset when the timeline empties. */
    public int C;
    public long D;
    /** The playlist's media holders. */
    public final List<Object> l = new ArrayList<>();
    public final z0_2.b_2 k = new z0_2.b_2();
    /** Lazy preparation of new playlist items. */
    public boolean m;
    /** Repeat mode: 0 off. */
    public int s;
    /** The playlist's shuffle order. */
    public Order y = new Order(0);
    public final w_2 h;
    public final Listeners i = new Listeners();
    public final Updates f = new Updates();
    /** The analytics collector, none here, and the bandwidth meter it would listen to. */
    public Object o;
    public final Meter q = new Meter();
    private final ExoPlayer exo;

    public t_2() {
        this(null);
    }

    public t_2(ExoPlayer exo) {
        this.exo = exo;
        this.h = new w_2(exo);
    }

    /** The current item's index. */
    public int y() {
        return exo.getCurrentMediaItemIndex();
    }

    public long getCurrentPosition() {
        return exo.getCurrentPosition();
    }

    /** The period and position (us) to play after the timeline changes to timeline. */
    public Pair<Object, Long> z(z0_2 timeline, int windowIndex, long positionMs) {
        // timeline is ignored, and the window index itself is returned as the period uid;
        // ExoPlayer resolves windowIndex in timeline to its period's uid and position.
        return Pair.create(windowIndex == -1 ? new Object() : windowIndex, Util.msToUs(positionMs));
    }

    /** info on the new timeline, at the given period and position. */
    public n0_2 C(n0_2 info, z0_2 timeline, Pair<Object, Long> periodPosition) {
        n0_2 masked = info.a(new app.webchat.n_2(periodPosition.first));
        masked.a = timeline;
        masked.s = periodPosition.second;
        return masked;
    }

    /** The current position in microseconds. */
    public long x(n0_2 info) {
        return Util.msToUs(exo.getCurrentPosition());
    }

    /** The commands the player offers follow from its own state. */
    public void F() {
    }

    /** One playlist item and its current timeline. */
    public static class a_2 {
        public final Object a;
        public z0_2 b;

        public a_2(z0_2 timeline, Object uid) {
            this.b = timeline;
            this.a = uid;
        }
    }

    /** A shuffle order over length items; b and e give it with n items removed or added. */
    public static class Order {
        public final int length;

        public Order(int length) {
            this.length = length;
        }

        public Order b(int n) {
            return new Order(length - n);
        }

        public Order e(int n) {
            return new Order(length + n);
        }
    }

    /** Listener events queued by b and sent by a; ExoPlayer tells its own listeners. */
    public static class Listeners {
        public final List<Object> queued = new ArrayList<>();
        public boolean released;

        public void b(int eventFlag, Object event) {
            if (!released) queued.add(event);
        }

        public void a() {
            queued.clear();
        }

        public void c() {
            released = true;
            queued.clear();
        }
    }

    /** The pending playback-state updates; f drops them. */
    public static class Updates {
        public final List<w_2.d_2> pending = new ArrayList<>();

        public void f() {
            pending.clear();
        }
    }

    public static class Meter {
        public final List<Object> listeners = new ArrayList<>();

        public void b(Object listener) {
            listeners.remove(listener);
        }
    }

    /** Takes info as the current playback state. */
    public void G(n0_2 info, int timelineChangeReason, int playWhenReadyChangeReason, boolean seekProcessed,
                  boolean positionDiscontinuity, int discontinuityReason, long discontinuityWindowStartPositionUs,
                  int mediaItemTransitionReason) {
        // Only stores info here, with every reason and flag ignored and no listener told;
        // ExoPlayer's player compares it with the old state and sends the matching events.
        B = info;
    }
}
