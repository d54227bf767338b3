// Stand-in for Lottie's keyframe parser under the obfuscated name x.l_2. Lottie's parser and its
// value parser type are not public: a hands on to them through reflection.
package x;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.value.Keyframe;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public final class l_2 {
    private l_2() {}

    /** One keyframe, times scale; animated tells an object with "t", "s", "e" from a plain value. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static a0.a_2 a(y.c_2 reader, n.d_2 composition, float scale, z_2 parser, boolean animated) throws y.b_2 {
        Keyframe kf;
        try {
            Class<?> valueParserType = Class.forName("com.airbnb.lottie.parser.ValueParser");
            Object valueParser = Proxy.newProxyInstance(valueParserType.getClassLoader(), new Class<?>[]{valueParserType},
                    (proxy, method, args) -> {
                        if (!method.getName().equals("parse")) throw new UnsupportedOperationException(method.getName());
                        return parser.b(new y.c_2((JsonReader) args[0]), (Float) args[1]);
                    });
            Method parse = Class.forName("com.airbnb.lottie.parser.KeyframeParser").getDeclaredMethod("parse",
                    JsonReader.class, LottieComposition.class, float.class, valueParserType, boolean.class, boolean.class);
            parse.setAccessible(true);
            kf = (Keyframe) parse.invoke(null, reader.a, composition, scale, valueParser, animated, false);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof IOException) throw new y.b_2(e.getCause().getMessage());
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        if (!animated) {
            return new a0.a_2(kf.startValue);
        }
        a0.a_2 result = new a0.a_2(composition, kf.startValue, kf.endValue, kf.interpolator, kf.startFrame, kf.endFrame);
        result.pathCp1 = kf.pathCp1;
        result.pathCp2 = kf.pathCp2;
        return result;
    }
}
