// Stand-in for Lottie's float parser under the obfuscated name app.util2.i_2; Lottie's parser does
// the work.
package app.util2;

import com.airbnb.lottie.parser.FloatParser;

public final class i_2 {
    private i_2() {}

    public static final x.z_2<Float> p = (reader, scale) -> FloatParser.INSTANCE.parse(reader.a, scale);
}
