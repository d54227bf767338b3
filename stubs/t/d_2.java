// Stand-in for Lottie's animatable float (rotation) under the obfuscated name t.d_2.
package t;

import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public class d_2 extends AnimatableFloatValue {
    public d_2(List<Keyframe<Float>> keyframes, int unused) {
        super(keyframes);
    }
}
