// Stand-in for Lottie's malformed JSON error under the obfuscated name y.b_2.
package y;

import java.io.IOException;

public class b_2 extends IOException {
    public b_2(String message) {
        super(message);
    }
}
