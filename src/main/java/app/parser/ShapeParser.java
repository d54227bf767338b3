/*
 * Reads a Lottie JSON value into either a keyframe group or separate x and y channels. parseShape
 * walks one object against KEYS, handing "k" to parseShapeGroup, which always yields an l3.e_2,
 * and "x" or "y" to MiscUtils.createScaleSpec.
 */
package app.parser;

import app.util2.MiscUtils;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.utils.Utils;

import java.util.ArrayList;

/**
 * Converts a JSON value into a {@link l3.e_2} (a list of point keyframes)
 * or a {@link t.i_2} (which may instead carry separate x and y channels).
 */
public final class ShapeParser {

    public static final y.c_2.a_2 KEYS =
            y.c_2.a_2.a("k", "x", "y");


    public static l3.e_2 parseShapeGroup(
            y.d_2 reader,
            LottieComposition composition) throws y.b_2 {

        ArrayList keyframes = new ArrayList<>();

        // When x() reports 1, each element until l() is false becomes one keyframe wrapped in q.h;
        // otherwise the whole value becomes a single static keyframe from x.k_2.b.
        if (reader.x() == 1) {
            reader.a();
            while (reader.l()) {
                // Taken from x() before each element is read, so every keyframe gets its own
                // value.
                final boolean isNested = reader.x() == 3;
                final a0.a_2 kf = x.l_2.a(
                        reader, composition,
                        Utils.dpScale(),
                        m.a_2.k,
                        isNested);
                keyframes.add(
                        new q.h(composition, kf));
            }
            reader.j();
            x.m_2.b(keyframes);
        } else {
            keyframes.add(new a0.a_2<>(
                    x.k_2.b(reader, Utils.dpScale())));
        }

        return new l3.e_2(keyframes, 0);
    }

    public static t.i_2 parseShape(
            y.d_2 reader,
            LottieComposition composition) throws y.b_2 {

        t.b_2 xAnim = null;
        t.b_2 yAnim = null;
        l3.e_2 node = null;
        boolean animated = false;

        reader.b();

        while (reader.x() != 4) {

            // The KEYS index picks the case: 0 is "k", 1 is "x", 2 is "y".
            switch (reader.B(KEYS)) {
                case 0:
                    node = parseShapeGroup(reader, composition);
                    break;

                case 1: { // x axis
                    if (reader.x() != 6) {
                        xAnim = MiscUtils.createScaleSpec(
                                reader, composition, true);
                    } else {
                        // At token kind 6 the value is skipped with E() and only the flag is set,
                        // so this channel stays null.
                        animated = true;
                        reader.E();
                    }
                    break;
                }

                case 2: { // y axis
                    if (reader.x() != 6) {
                        yAnim = MiscUtils.createScaleSpec(
                                reader, composition, true);
                    } else {
                        animated = true;
                        reader.E();
                    }
                    break;
                }

                default:
                    reader.D();
                    reader.E();
            }
        }

        reader.k();

        if (animated) {
            composition.addWarning("Lottie doesn't support expressions.");
        }

        // A "k" group takes precedence: if "k" and "x" or "y" both appear, the channels are
        // dropped, though the warning above is still recorded.
        if (node != null) {
            return node;
        }

        return new t.f_2(xAnim, yAnim);
    }
}
