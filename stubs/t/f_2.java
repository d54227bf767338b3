// Stand-in for Lottie's position split into x and y under the obfuscated name t.f_2: Lottie's own.
package t;

import com.airbnb.lottie.model.animatable.AnimatableSplitDimensionPathValue;

import java.util.List;

public class f_2 extends AnimatableSplitDimensionPathValue implements i_2 {
    public f_2(b_2 x, b_2 y) {
        super(x, y);
    }

    @Override
    public List j() {
        return getKeyframes();
    }

    @Override
    public boolean h() {
        return isStatic();
    }
}
