// Stand-in for Lottie's animatable float (rotation, skew, an x or y channel) under the obfuscated
// name t.b_2.
package t;

import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public class b_2 extends AnimatableFloatValue {
    /** The keyframes, the list the value animates through. */
    public final List b;

    public b_2(List<Keyframe<Float>> keyframes) {
        super(keyframes);
        this.b = keyframes;
    }

    /** Whether the value never changes. */
    public boolean h() {
        return isStatic();
    }
}
