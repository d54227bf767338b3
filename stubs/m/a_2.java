// Stand-in for Lottie's path point parser under the obfuscated name m.a_2; Lottie does the work.
package m;

import android.graphics.PointF;

import com.airbnb.lottie.parser.PathParser;

public final class a_2 {
    private a_2() {}

    public static final x.z_2<PointF> k = (reader, scale) -> PathParser.INSTANCE.parse(reader.a, scale);
}
