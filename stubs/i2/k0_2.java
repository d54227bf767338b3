// Stand-in for the media player's playlist under the obfuscated name i2.k0_2: its item holder c_2.
package i2;

import com.google.android.exoplayer2.source.MediaSource;

public class k0_2 {
    /** A playlist item: a its source, b its uid. */
    public static class c_2 {
        public final Source a;
        public final Object b = new Object();

        /**
         * useLazyPreparation is ignored here; ExoPlayer's holder passes it on to the masking
         * source that it wraps around source.
         */
        public c_2(MediaSource source, boolean useLazyPreparation) {
            this.a = new Source(source);
        }
    }

    /** A source and n, the timeline shown for it until it is prepared: one window. */
    public static class Source {
        public final MediaSource source;
        public final z0_2 n = new z0_2() {
            @Override
            public boolean p() {
                return false;
            }
        };

        Source(MediaSource source) {
            this.source = source;
        }
    }
}
