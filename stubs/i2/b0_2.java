// Stand-in for the media player's illegal-seek-position error under the obfuscated name i2.b0_2.
package i2;

public class b0_2 extends IllegalStateException {
    /**
     * Holds no timeline, window index or position, while ExoPlayer's illegal-seek-position
     * exception carries all three.
     */
    public b0_2() {
        super("Illegal seek position");
    }
}
