// Stand-in for the media player's decoder counters under the obfuscated name j1.b_2.
package j1;

public class b_2 {
    public int decoderInitCount;
    public int renderedOutputBufferCount;
    public int droppedBufferCount;
}
