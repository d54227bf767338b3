// Stand-in for the media player's internal player under the obfuscated name i2.w_2: its
// playback-state update (d_2), and the messages its handler g takes (17 set the sources, 0
// prepare, 11 repeat mode), handed on to the served ExoPlayer, which y releases.
package i2;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;

import java.util.ArrayList;
import java.util.List;

public class w_2 {
    public final Messages g = new Messages();
    private final ExoPlayer exo;
    private boolean released;

    public w_2(ExoPlayer exo) {
        this.exo = exo;
    }

    /** Releases the player; true when it is released. */
    public boolean y() {
        if (!released) {
            exo.release();
            released = true;
        }
        return true;
    }

    private void handle(int what, int arg1, Object obj) {
        if (released) return;
        switch (what) {
            case 0:
                exo.prepare();
                break;
            case 11:
                exo.setRepeatMode(arg1);
                break;
            case 17: {
                a_2 update = (a_2) obj;
                List<MediaSource> sources = new ArrayList<>();
                for (k0_2.c_2 holder : update.a) {
                    sources.add(holder.a.source);
                }
                long startMs = update.d == C.TIME_UNSET ? update.d : update.d / 1000;
                exo.setMediaSources(sources, Math.max(update.c, 0), startMs);
                break;
            }
            default:
                throw new IllegalArgumentException("message " + what);
        }
    }

    /** Builds the messages; a() on one sends it. */
    public final class Messages {
        public Message j(int what, Object obj) {
            return new Message(what, 0, obj);
        }

        public Message e(int what) {
            return new Message(what, 0, null);
        }

        /**
         * arg2 is dropped here, while ExoPlayer's handler message keeps both arguments.
         */
        public Message b(int what, int arg1, int arg2) {
            return new Message(what, arg1, null);
        }
    }

    public final class Message {
        private final int what;
        private final int arg1;
        private final Object obj;

        Message(int what, int arg1, Object obj) {
            this.what = what;
            this.arg1 = arg1;
            this.obj = obj;
        }

        /**
         * Runs the message at once on the calling thread, while ExoPlayer queues it to the
         * playback thread to be handled later.
         */
        public void a() {
            handle(what, arg1, obj);
        }
    }

    /** New playlist items: a the holders, b the shuffle order, c the start item, d its position (us). */
    public static class a_2 {
        public final List<k0_2.c_2> a;
        public final t_2.Order b;
        public final int c;
        public final long d;

        public a_2(List<k0_2.c_2> holders, t_2.Order shuffleOrder, int windowIndex, long positionUs) {
            this.a = holders;
            this.b = shuffleOrder;
            this.c = windowIndex;
            this.d = positionUs;
        }
    }
    /**
     * A playback-state update: b the new state, c the operations it acknowledges, d/e a position
     * discontinuity and its reason, f/g a play-when-ready change and its reason.
     */
    public static class d_2 {
        public n0_2 b;
        public int c;
        public boolean d;
        public int e;
        public boolean f;
        public int g;

        public d_2(n0_2 playbackInfo) {
            this.b = playbackInfo;
        }
    }
}
