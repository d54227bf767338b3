// Stand-in for Lottie's keyframe under the obfuscated name a0.a_2: Lottie's own, with its start
// value as b.
package a0;

import android.view.animation.Interpolator;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.value.Keyframe;

public class a_2<T> extends Keyframe<T> {
    public final T b;

    public a_2(LottieComposition composition, T startValue, T endValue, Interpolator interpolator, float startFrame, Float endFrame) {
        super(composition, startValue, endValue, interpolator, startFrame, endFrame);
        this.b = startValue;
    }

    /** A value that does not change. */
    public a_2(T value) {
        super(value);
        this.b = value;
    }
}
