// Stand-in for the media player's video renderer listener under the obfuscated name x3.p_2: H takes
// the counters of an enabled decoder; a_2 hands events on to a listener.
package x3;

import j1.b_2;

public class p_2 {
    public b_2 counters;

    public void H(b_2 counters) {
        this.counters = counters;
    }

    public static class a_2 {
        public final p_2 b;

        public a_2(p_2 listener) {
            this.b = listener;
        }
    }
}
