// Stand-in for Lottie's animatable point path under the obfuscated name l3.e_2: its keyframes (a)
// and whether it never changes (h). Moving along a path, its animation takes Lottie's own path
// keyframes made from the q.h ones.
package l3;

import android.graphics.PointF;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.PathKeyframe;
import com.airbnb.lottie.animation.keyframe.PathKeyframeAnimation;
import com.airbnb.lottie.model.animatable.AnimatablePathValue;

import java.util.ArrayList;
import java.util.List;

public class e_2 extends AnimatablePathValue implements t.i_2 {
    public final List a;

    @SuppressWarnings("unchecked")
    public e_2(List keyframes, int unused) {
        super(keyframes);
        this.a = keyframes;
    }

    @Override
    public BaseKeyframeAnimation<PointF, PointF> createAnimation() {
        if (isStatic()) {
            return super.createAnimation();
        }
        List<PathKeyframe> paths = new ArrayList<>();
        for (Object keyframe : a) {
            paths.add(new PathKeyframe(((q.h) keyframe).composition, (q.h) keyframe));
        }
        return new PathKeyframeAnimation(paths);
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
