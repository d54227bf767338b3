// Stand-in for Lottie's integer parser under the obfuscated name app.util2.i_2; Lottie's parser does
// the work.
package app.util2;

import com.airbnb.lottie.parser.IntegerParser;

public final class i_2 {
    private i_2() {}

    public static final x.z_2<Integer> p = (reader, scale) -> IntegerParser.INSTANCE.parse(reader.a, scale);
}
