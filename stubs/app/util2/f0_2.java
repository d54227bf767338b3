// Stand-in for Lottie's animatable value parser under the obfuscated name app.util2.f0_2: F reads
// floats (Lottie's public parser), G integers (Lottie's keyframes parser, not public, reached
// through reflection).
package app.util2;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.parser.AnimatableValueParser;
import com.airbnb.lottie.parser.IntegerParser;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

public final class f0_2 {
    private f0_2() {}

    /** Float keyframes, in dp when isDp. */
    @SuppressWarnings("unchecked")
    public static t.b_2 F(y.c_2 reader, n.d_2 composition, boolean isDp) throws y.b_2 {
        try {
            return new t.b_2((List) AnimatableValueParser.parseFloat(reader.a, composition, isDp).getKeyframes());
        } catch (IOException e) {
            throw new y.b_2(e.getMessage());
        }
    }

    /** Integer keyframes. */
    @SuppressWarnings("unchecked")
    public static t.d_2 G(y.c_2 reader, n.d_2 composition) throws y.b_2 {
        try {
            Method parse = Class.forName("com.airbnb.lottie.parser.KeyframesParser").getDeclaredMethod("parse",
                    JsonReader.class, LottieComposition.class, float.class,
                    Class.forName("com.airbnb.lottie.parser.ValueParser"), boolean.class);
            parse.setAccessible(true);
            return new t.d_2((List) parse.invoke(null, reader.a, composition, 1f, IntegerParser.INSTANCE, false), 0);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof IOException) throw new y.b_2(e.getCause().getMessage());
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
