/*
 * Reads one Lottie transform object into a t.h of nine channels, passing each value to ShapeParser
 * or MiscUtils by its TRANSFORM_KEYS index. Afterwards, anchor, position, rotation, scale, skew
 * and skew axis become null when they hold a single identity value, so callers see null both when
 * a property is absent and when it is identity.
 */
package app.parser;

import app.util2.MiscUtils;

import android.graphics.PointF;

import com.airbnb.lottie.LottieComposition;

import java.util.List;

/**
 * Parser for a Lottie transform object.
 *
 * <pre>
 * {
 *   "a":  {anchor point},
 *   "p":  {position},
 *   "s":  {scale},
 *   "rz": {3D rotation, unsupported},
 *   "r":  {rotation},
 *   "o":  {opacity},
 *   "so": {start opacity},
 *   "eo": {end opacity},
 *   "sk": {skew},
 *   "sa": {skew axis}
 * }
 * </pre>
 */
public final class TransformParser {

    /**
     * Position in this table is the case number in parse: "a" is 0 through "sa" at 9.
     */
    public static final y.c_2.a_2 TRANSFORM_KEYS =
            y.c_2.a_2.a("a", "p", "s", "rz", "r", "o", "so", "eo", "sk", "sa");

    public static final y.c_2.a_2 KEYFRAME_KEYS =
            y.c_2.a_2.a("k");


    /**
     * Parses a Lottie transform object. Properties that are missing or hold
     * their identity value are passed on as {@code null}.
     *
     * @param reader      the JSON reader positioned at the BEGIN_OBJECT token
     *                    (or already inside the object if the caller consumed it).
     * @param composition the parsing context.
     */

    public static t.h parse(
            y.d_2 reader,
            LottieComposition composition) throws y.b_2 {

        // When x() reports 3, b() is called here and k() after the loop, keeping the two calls
        // paired.
        boolean insideArray = reader.x() == 3;
        if (insideArray)
            reader.b();

        t.d_2  opacity   = null;
        t.a_2 scale     = null;
        t.i_2  position  = null;
        t.b_2  startOpacity = null;
        t.b_2  endOpacity   = null;
        l3.e_2 anchor    = null;
        t.b_2  rotation  = null;
        t.b_2  skew      = null;
        t.b_2  skewAxis  = null;

        while (reader.l()) {

            switch (reader.B(TRANSFORM_KEYS)) {

                // The anchor value is itself an object; only its "k" entry is parsed, and if "k"
                // repeats, the last one wins.
                case 0:
                    reader.b();
                    while (reader.l()) {
                        if (reader.B(KEYFRAME_KEYS) != 0) {
                            reader.D();
                            reader.E();
                        } else {
                            anchor = ShapeParser.parseShapeGroup(
                                    reader, composition);
                        }
                    }
                    reader.k();
                    break;

                case 1: // p
                    position = ShapeParser.parseShape(reader, composition);
                    break;

                case 2: // s
                    // Read through x.m_2.a with 1.0f; its keyframe values are checked below as
                    // a0.d_2 pairs.
                    scale = new t.a_2(x.m_2.a(1.0f, composition, j5.b_2.c, reader), 1);
                    break;

                // No break: "rz" adds a warning and is then parsed exactly like "r", so whichever
                // appears last sets rotation.
                case 3: // rz
                    composition.addWarning("Lottie doesn't support 3D layers.");
                    // fall through

                case 4: // r (single rotation in 2D)
                    rotation = MiscUtils.createScaleSpec(
                            reader, composition, false);
                    // The list in rotation.b is edited in place so that it always has a first
                    // keyframe with a non-null value: an empty list gets one spanning frame 0 to
                    // getEndFrame(), and a null first value is replaced with the same keyframe.
                    final List rKeys = (List) rotation.b;
                    if (rKeys.isEmpty()) {
                        rKeys.add(new a0.a_2<>(
                                composition,
                                0f, 0f, null,
                                0f, composition.getEndFrame()));
                    } else if (((a0.a_2) rKeys.get(0)).b == null) {
                        rKeys.set(0, new a0.a_2<>(
                                composition,
                                0f, 0f, null,
                                0f, composition.getEndFrame()));
                    }
                    break;

                case 5: // o
                    // Opacity uses createRotationSpec, and none of the three opacity channels is
                    // reset to null below.
                    opacity = MiscUtils.createRotationSpec(
                            reader, composition);
                    break;

                case 6: // so
                    startOpacity = MiscUtils.createScaleSpec(
                            reader, composition, false);
                    break;

                case 7: // eo
                    endOpacity = MiscUtils.createScaleSpec(
                            reader, composition, false);
                    break;

                case 8: // sk (skew)
                    skew = MiscUtils.createScaleSpec(
                            reader, composition, false);
                    break;

                case 9: // sa (skew axis)
                    skewAxis = MiscUtils.createScaleSpec(
                            reader, composition, false);
                    break;

                default:
                    reader.D();
                    reader.E();
                    break;
            }
        }

        if (insideArray)
            reader.k();

        // Anchor counts as identity when missing, or when h() is true and the first value is (0,
        // 0): a static (0, 0) becomes null, while (0, 5) is kept.
        boolean identityAnchor =
                anchor == null ||
                        (anchor.h()
                                && ((PointF) ((a0.a_2) anchor.a.get(0)).b)
                                .equals(0f, 0f));

        if (identityAnchor)
            anchor = null;

        // A t.f_2 position is never reset; any other position takes the same (0, 0) test as
        // anchor.
        boolean identityPosition =
                position == null ||
                        (!(position instanceof t.f_2)
                                && position.h()
                                && ((PointF) ((a0.a_2) position.j().get(0)).b)
                                .equals(0f, 0f));

        if (identityPosition)
            position = null;

        boolean identityRot =
                rotation == null ||
                        (rotation.h()
                                && ((Float) ((a0.a_2) ((List) rotation.b)
                                .get(0)).b).floatValue() == 0f);
        if (identityRot)
            rotation = null;

        // Scale is kept when h() is false; otherwise it is dropped only for a first value of (1,
        // 1), so (1, 2) survives.
        boolean identityScale = scale == null;
        if (scale != null) {
            if (scale.h()) {
                @SuppressWarnings({"unchecked", "rawtypes"})
                final a0.a_2 keyframe = (a0.a_2) ((List) scale.b).get(0);
                a0.d_2 key = (a0.d_2) keyframe.b;
                identityScale = key.a == 1.0f && key.b == 1.0f;
            } else {
                identityScale = false;
            }
        }
        if (identityScale)
            scale = null;

        // Skew and skew axis take the same 0f test as rotation.
        boolean identitySkew =
                skew == null ||
                        (skew.h()
                                && ((Float) ((a0.a_2) ((List) skew.b)
                                .get(0)).b).floatValue() == 0f);

        if (identitySkew)
            skew = null;

        boolean identitySkewAxis =
                skewAxis == null ||
                        (skewAxis.h()
                                && ((Float) ((a0.a_2) ((List) skewAxis.b)
                                .get(0)).b).floatValue() == 0f);
        if (identitySkewAxis)
            skewAxis = null;

        return new t.h(
                anchor,
                position,
                scale,
                rotation,
                opacity,
                startOpacity,
                endOpacity,
                skew,
                skewAxis);
    }
}
