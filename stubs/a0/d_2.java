// Stand-in for Lottie's scale value under the obfuscated name a0.d_2: x (a) and y (b).
package a0;

import com.airbnb.lottie.value.ScaleXY;

public class d_2 extends ScaleXY {
    public final float a;
    public final float b;

    public d_2(float scaleX, float scaleY) {
        super(scaleX, scaleY);
        this.a = scaleX;
        this.b = scaleY;
    }
}
