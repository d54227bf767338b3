// Stand-in for Lottie's animatable point (translation) under the obfuscated name t.e_2; the
// keyframes hold PointF values.
package t;

import com.airbnb.lottie.model.animatable.AnimatablePointValue;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public class e_2 extends AnimatablePointValue {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public e_2(List<? extends Keyframe<?>> keyframes) {
        super((List) keyframes);
    }
}
