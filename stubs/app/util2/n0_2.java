// Stand-in for the Kotlin coroutine helpers the code calls under the obfuscated name app.util2.n0_2.
package app.util2;

public final class n0_2 {
    private n0_2() {}

    /** Lottie's float parser; Lottie does the work. */
    public static final x.z_2<Float> l =
        (reader, scale) -> com.airbnb.lottie.parser.FloatParser.INSTANCE.parse(reader.a, scale);

    /** A failed kotlin.Result holding exception. */
    public static Object q(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }

    /** The invariant type argument of type. */
    public static pa.o0_2 f(pa.x_2 type) {
        return () -> type;
    }

    /** Rethrows the failure a coroutine was resumed with; a plain value passes. */
    public static void V(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** kotlin-reflect's not-null form of type. Its engine is not part of the stand-in. */
    public static pa.w0_2 S(pa.c0_2 type) {
        throw new UnsupportedOperationException("types need kotlin-reflect's descriptor engine");
    }

    /** kotlin-reflect's subtype check. Its engine is not part of the stand-in. */
    public static boolean K(pa.x_2 subtype, pa.x_2 supertype) {
        throw new UnsupportedOperationException("types need kotlin-reflect's descriptor engine");
    }
}
