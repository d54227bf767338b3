// Stand-in for Lottie's scale parser under the obfuscated name j5.b_2: Lottie reads the scale,
// given as an a0.d_2.
package j5;

import com.airbnb.lottie.parser.ScaleXYParser;
import com.airbnb.lottie.value.ScaleXY;

public final class b_2 {
    private b_2() {}

    @SuppressWarnings("rawtypes")
    public static final x.z_2 c = (reader, scale) -> {
        ScaleXY value = ScaleXYParser.INSTANCE.parse(reader.a, scale);
        return new a0.d_2(value.getScaleX(), value.getScaleY());
    };
}
