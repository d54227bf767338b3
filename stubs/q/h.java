// Stand-in for Lottie's path keyframe under the obfuscated name q.h: a point keyframe (an a0.a_2)
// that keeps its composition, so that l3.e_2 can hand Lottie's own path keyframes to its animation.
package q;

import android.graphics.PointF;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.value.Keyframe;

public class h extends a0.a_2<PointF> {
    public final LottieComposition composition;

    @SuppressWarnings("unchecked")
    public h(LottieComposition composition, Keyframe keyframe) {
        super(composition, (PointF) keyframe.startValue, (PointF) keyframe.endValue, keyframe.interpolator,
                keyframe.startFrame, keyframe.endFrame);
        this.composition = composition;
        pathCp1 = keyframe.pathCp1;
        pathCp2 = keyframe.pathCp2;
    }
}
