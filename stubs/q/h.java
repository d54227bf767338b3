// Stand-in for Lottie's path keyframe under the obfuscated name q.h: Lottie's own.
package q;

import android.graphics.PointF;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.animation.keyframe.PathKeyframe;
import com.airbnb.lottie.value.Keyframe;

public class h extends PathKeyframe {
    @SuppressWarnings("unchecked")
    public h(LottieComposition composition, Keyframe keyframe) {
        super(composition, (Keyframe<PointF>) keyframe);
    }
}
