// Stand-in for Glide's GIF frame under the obfuscated name gif.b_2: its position (a, b) and size
// (c, d), whether it is interlaced (e) or has a transparent color (f), its disposal method (g), the
// transparent color index (h), its delay in milliseconds (i), where its image data starts (j) and
// its local color table (k).
package gif;

public final class b_2 {
    public int a;
    public int b;
    public int c;
    public int d;
    public boolean e;
    public boolean f;
    public int g;
    public int h;
    public int i;
    public int j;
    public int[] k;
}
