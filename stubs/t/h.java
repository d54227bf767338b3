// Stand-in for Lottie's animatable transform under the obfuscated name t.h: Lottie's own, built
// from the values of the parsers under their obfuscated names.
package t;

import com.airbnb.lottie.model.animatable.AnimatableScaleValue;
import com.airbnb.lottie.model.animatable.AnimatableTransform;

import java.util.List;

public class h extends AnimatableTransform {
    @SuppressWarnings("unchecked")
    public h(l3.e_2 anchor, i_2 position, a_2 scale, b_2 rotation, d_2 opacity, b_2 startOpacity,
             b_2 endOpacity, b_2 skew, b_2 skewAxis) {
        super(anchor, position, scale == null ? null : new AnimatableScaleValue((List) scale.b), rotation, opacity,
                startOpacity, endOpacity, skew, skewAxis);
    }
}
