// Stand-in for Lottie's composition under the obfuscated name n.d_2: Lottie's own composition.
package n;

import com.airbnb.lottie.LottieComposition;

public class d_2 extends LottieComposition {
}
