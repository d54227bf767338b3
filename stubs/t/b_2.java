// Stand-in for Lottie's animatable scale under the obfuscated name t.b_2.
package t;

import com.airbnb.lottie.model.animatable.AnimatableScaleValue;
import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.value.ScaleXY;

import java.util.List;

public class b_2 extends AnimatableScaleValue {
    /** The keyframes, the list the value animates through. */
    public final List b;

    public b_2(List<Keyframe<ScaleXY>> keyframes) {
        super(keyframes);
        this.b = keyframes;
    }

    /** Whether the value never changes. */
    public boolean h() {
        return isStatic();
    }
}
