// Stand-in for Lottie's animatable integer (opacity) under the obfuscated name t.a_2.
package t;

import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public class a_2 extends AnimatableIntegerValue {
    /** The keyframes, the list the value animates through. */
    public final List b;

    public a_2(List<Keyframe<Integer>> keyframes, int unused) {
        super(keyframes);
        this.b = keyframes;
    }

    /** Whether the value never changes. */
    public boolean h() {
        return isStatic();
    }
}
