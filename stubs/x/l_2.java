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
    @SuppressWarnings("rawtypes")
    public static a0.a_2 a(y.c_2 reader, LottieComposition composition, float scale, z_2 parser, boolean animated) throws y.b_2 {
        Keyframe kf = (Keyframe) parse("KeyframeParser", reader, composition, scale, parser, animated, false);
        return animated ? keyframe(kf, composition) : new a0.a_2(kf.startValue);
    }

    /** Calls the parser class of Lottie's named, with parser as Lottie's value parser. */
    static Object parse(String lottieParser, y.c_2 reader, LottieComposition composition, float scale, z_2<?> parser,
                        Object... flags) throws y.b_2 {
        try {
            Class<?> valueParserType = Class.forName("com.airbnb.lottie.parser.ValueParser");
            Object valueParser = Proxy.newProxyInstance(valueParserType.getClassLoader(), new Class<?>[]{valueParserType},
                    (proxy, method, args) -> {
                        if (!method.getName().equals("parse")) throw new UnsupportedOperationException(method.getName());
                        return parser.b(new y.c_2((JsonReader) args[0]), (Float) args[1]);
                    });
            Class<?>[] types = new Class<?>[4 + flags.length];
            types[0] = JsonReader.class;
            types[1] = LottieComposition.class;
            types[2] = float.class;
            types[3] = valueParserType;
            java.util.Arrays.fill(types, 4, types.length, boolean.class);
            Method parse = Class.forName("com.airbnb.lottie.parser." + lottieParser).getDeclaredMethod("parse", types);
            parse.setAccessible(true);
            Object[] args = new Object[types.length];
            args[0] = reader.a;
            args[1] = composition;
            args[2] = scale;
            args[3] = valueParser;
            System.arraycopy(flags, 0, args, 4, flags.length);
            return parse.invoke(null, args);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof IOException) throw new y.b_2(e.getCause().getMessage());
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lottie's keyframe as an a0.a_2; a value that never changes keeps its one-value form. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static a0.a_2 keyframe(Keyframe kf, LottieComposition composition) {
        if (kf.isStatic()) {
            return new a0.a_2(kf.startValue);
        }
        a0.a_2 result = new a0.a_2(composition, kf.startValue, kf.endValue, kf.interpolator, kf.startFrame, kf.endFrame);
        result.pathCp1 = kf.pathCp1;
        result.pathCp2 = kf.pathCp2;
        return result;
    }
}
