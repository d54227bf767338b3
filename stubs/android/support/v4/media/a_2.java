// Stand-in for a helper class under the obfuscated name android.support.v4.media.a_2 (no served jar
// has it): the name of a Lottie JSON token (Lottie's token ordinal plus one).
package android.support.v4.media;

import com.airbnb.lottie.parser.moshi.JsonReader;

public final class a_2 {
    private a_2() {}

    public static String p(int token) {
        return JsonReader.Token.values()[token - 1].name();
    }

    /** prefix followed by value, as "Index: 3". */
    public static String f(String prefix, int value) {
        return prefix + value;
    }
}
