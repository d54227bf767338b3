// Stand-in for Lottie's animatable integer (opacity) under the obfuscated name t.d_2.
package t;

import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public class d_2 extends AnimatableIntegerValue {
    public d_2(List<Keyframe<Integer>> keyframes, int unused) {
        super(keyframes);
    }
}
