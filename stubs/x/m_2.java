// Stand-in for Lottie's keyframes parser under the obfuscated name x.m_2. a reads the keyframes of
// an animatable value ({"k": value or keyframes}); Lottie's parser, not public, does the work
// through reflection, and each keyframe comes back as an a0.a_2. b sets the end frames of parsed
// keyframes.
package x;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.value.Keyframe;

import java.util.ArrayList;
import java.util.List;

public final class m_2 {
    private m_2() {}

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T> List<Keyframe<T>> a(float scale, LottieComposition composition, z_2<T> parser, y.c_2 reader) throws y.b_2 {
        List<Keyframe<T>> keyframes = new ArrayList<>();
        for (Object kf : (List) l_2.parse("KeyframesParser", reader, composition, scale, parser, false)) {
            keyframes.add(l_2.keyframe((Keyframe) kf, composition));
        }
        return keyframes;
    }

    /**
     * Ends each keyframe where the next starts, taking the next start value as its end value when
     * it has none; a last keyframe without values only marks that end and is dropped.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void b(List keyframes) {
        int size = keyframes.size();
        for (int i = 0; i < size - 1; i++) {
            Keyframe keyframe = (Keyframe) keyframes.get(i);
            Keyframe next = (Keyframe) keyframes.get(i + 1);
            keyframe.endFrame = next.startFrame;
            // When it copies the next start value in, Lottie's setEndFrames also rebuilds the path
            // of a PathKeyframe; this stub only copies the value.
            if (keyframe.endValue == null && next.startValue != null) {
                keyframe.endValue = next.startValue;
            }
        }
        if (size > 1) {
            Keyframe last = (Keyframe) keyframes.get(size - 1);
            if (last.startValue == null || last.endValue == null) {
                keyframes.remove(size - 1);
            }
        }
    }
}
