// Stand-in for Lottie's JSON helpers under the obfuscated name x.k_2; Lottie's point parser does
// the work.
package x;

import android.graphics.PointF;

import com.airbnb.lottie.parser.PointFParser;

import java.io.IOException;

public final class k_2 {
    private k_2() {}

    /** A point from an [x, y] array or an {x, y} object, times scale. */
    public static PointF b(y.c_2 reader, float scale) throws y.b_2 {
        try {
            return PointFParser.INSTANCE.parse(reader.a, scale);
        } catch (IOException e) {
            throw new y.b_2(e.getMessage());
        }
    }
}
