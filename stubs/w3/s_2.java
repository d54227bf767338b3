// Stand-in for the media player's bit reader under the obfuscated name w3.s_2; ExoPlayer's
// ParsableBitArray does the work.
package w3;

import com.google.android.exoplayer2.util.ParsableBitArray;

public final class s_2 {
    public final ParsableBitArray a;

    public s_2(byte[] data) {
        a = new ParsableBitArray(data);
    }

    public void j(int bits) {
        a.skipBits(bits);
    }

    public int e(int bits) {
        return a.readBits(bits);
    }

    public boolean d() {
        return a.readBit();
    }
}
