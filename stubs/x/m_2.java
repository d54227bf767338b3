// Stand-in for Lottie's animatable value parser under the obfuscated name x.m_2. a reads a value
// that is not animated (one keyframe); Lottie's keyframe parsing is not public, so animated
// keyframes are not part of a. b sets the end frames of parsed keyframes.
package x;

import com.airbnb.lottie.animation.keyframe.PathKeyframe;
import com.airbnb.lottie.value.Keyframe;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class m_2 {
    private m_2() {}

    public static <T> List<Keyframe<T>> a(float scale, n.d_2 composition, z_2<T> parser, y.c_2 reader) throws y.b_2 {
        try {
            return Collections.singletonList(new Keyframe<>(parser.b(reader, scale)));
        } catch (IOException e) {
            throw new y.b_2(e.getMessage());
        }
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
            if (keyframe.endValue == null && next.startValue != null) {
                keyframe.endValue = next.startValue;
                if (keyframe instanceof PathKeyframe) {
                    ((PathKeyframe) keyframe).createPath();
                }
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
