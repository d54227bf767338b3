// Stand-in for Lottie's animatable point path under the obfuscated name l3.e_2: its keyframes (a)
// and whether it never changes (h).
package l3;

import com.airbnb.lottie.model.animatable.AnimatablePathValue;

import java.util.List;

public class e_2 extends AnimatablePathValue implements t.i_2 {
    public final List a;

    @SuppressWarnings("unchecked")
    public e_2(List keyframes, int unused) {
        super(keyframes);
        this.a = keyframes;
    }

    @Override
    public List j() {
        return a;
    }

    @Override
    public boolean h() {
        return isStatic();
    }
}
