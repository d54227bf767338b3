// Stand-in for Lottie's animatable point path (a position) under the obfuscated name t.i_2: its
// keyframes (j) and whether it never changes (h).
package t;

import android.graphics.PointF;

import com.airbnb.lottie.model.animatable.AnimatableValue;

import java.util.List;

public interface i_2 extends AnimatableValue<PointF, PointF> {
    List j();

    boolean h();
}
