// Stand-in for Lottie's JSON reader implementation under the obfuscated name y.d_2.
package y;

import com.airbnb.lottie.parser.moshi.JsonReader;

public class d_2 extends c_2 {
    public d_2(JsonReader a) {
        super(a);
    }
}
