// Stand-in for Glide's GIF header under the obfuscated name gif.c_2: the global color table (a),
// the status (b, 0 ok, 1 format error), the frame count (c), the frame being read (d), the frames
// (e), the screen width (f) and height (g), whether a global color table follows (h), its size (i),
// the background color index (j) and color (k).
package gif;

import java.util.ArrayList;
import java.util.List;

public final class c_2 {
    public int[] a = null;
    public int b = 0;
    public int c = 0;
    public b_2 d;
    public final List<b_2> e = new ArrayList<>();
    public int f;
    public int g;
    public boolean h;
    public int i;
    public int j;
    public int k;
}
