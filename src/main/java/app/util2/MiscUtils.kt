/*
 * MiscUtils gathers unrelated helpers behind one class: its instance methods satisfy four
 * interfaces, either throwing descriptive IllegalStateExceptions, handing out fresh concurrent
 * maps, or parsing points from an animation reader, while the companion holds shared state and
 * static functions. isRepeatedTap keeps its state in the two public tap fields, so all callers
 * share one last-tap record. pointParser is a MiscUtils whose b method parses points, and
 * createTranslationSpec passes it to x.m_2.a as the value parser. The function-type helpers all
 * route through getFunctionalClassKind, and the receiver and parameter getters treat the first
 * type argument as an optional receiver and the last as the return type.
 */
package app.util2

import app.util2.e0_2
import app.util2.i_2
import app.util2.n0_2
import app.util2.t_2
import android.content.Context
import android.content.res.Resources
import android.graphics.PointF
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.util.TypedValue
import androidx.core.content.res.ResourcesCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.utils.Utils
import com.ixletra.whatsappweb.R
import com.google.android.exoplayer2.util.ParsableBitArray
import com.google.android.exoplayer2.util.Util
import com.microsoft.appcenter.ingestion.models.json.JSONDateUtils
import org.json.JSONException
import org.json.JSONObject
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.util.Collections
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import launcher.ActivityLauncher

/**
 * Each method either fails with a message naming its input or produces a value; the class has no
 * fields, so the several companion instances behave the same.
 */
open class MiscUtils : u1.e_2, la.o_2, j5.p_2<Any>, x.z_2<Any> {

    /**
     * Always throws; the message joins descriptor.a_5 and the list's text, so callers see the
     * unresolved classes listed and nothing is resolved.
     */
    override fun a(descriptor: l9.a_2, list: ArrayList<*>) {
        throw IllegalStateException("Incomplete hierarchy for class " + descriptor.a_5 + ", unresolved classes " + list)
    }

    // Parses a point either from an array/object or from a single number used for both coordinates.
    @Throws(y.b_2::class)
    override fun b(reader: y.c_2, scale: Float): Any {
        // Token codes 1 and 3 go to x.k_2.b, code 7 is read here, and any other code is rejected
        // with its name from p(); scale is passed to x.k_2.b and multiplies both coordinates on
        // this path.
        val token = reader.x()
        val point: PointF
        if (token == 1 || token == 3) {
            point = x.k_2.b(reader, scale)
        } else {
            if (token != 7) {
                throw IllegalArgumentException("Cannot convert json to point. Next token is " + android.support.v4.media.a_2.p(token))
            }
            point = PointF(reader.u().toFloat() * scale, reader.u().toFloat() * scale)
            // Values still left, as long as l() reports more, are skipped with E() so the reader
            // stands past this value for the next read.
            while (reader.l()) {
                reader.E()
            }
        }
        return point
    }

    /**
     * Always throws with the descriptor's text; there is no default visibility to fall back on.
     */
    override fun c(descriptor: i9.b_2) {
        throw IllegalStateException("Cannot infer visibility for $descriptor")
    }

    /**
     * Returns a new empty map on each call, so callers never share one instance.
     */
    override fun n(): Any {
        return ConcurrentHashMap<Any, Any>()
    }

    companion object {
        // Id and time of the last tap, used to detect repeated taps
        @JvmField
        var lastTapTime = 0L
        @JvmField
        var lastTapId = -1
        // Time of the last click let through by the 300 ms guards of the click listeners; one
        // value shared by all of them
        @JvmField
        var lastClickTime = 0L

        /**
         * instance, sharedInstance and pointParser are three separate MiscUtils objects; since the
         * class has no fields they are interchangeable.
         */
        @JvmField
        val instance = MiscUtils()
        @JvmField
        val sharedInstance = MiscUtils()
        /**
         * closedSymbol is compared by identity in findSegmentInternal, so only this exact
         * reference marks a closed list there.
         */
        @JvmField
        val closedSymbol = d4.g_2("CLOSED", 4)

        // Styleable attribute sets of the app's custom views
        @JvmField
        val roundedImageViewAttrs = intArrayOf(android.R.attr.scaleType, R.attr.riv_border_color, R.attr.riv_border_width,
            R.attr.riv_corner_radius, R.attr.riv_corner_radius_bottom_left, R.attr.riv_corner_radius_bottom_right,
            R.attr.riv_corner_radius_top_left, R.attr.riv_corner_radius_top_right, R.attr.riv_mutate_background,
            R.attr.riv_oval, R.attr.riv_tile_mode, R.attr.riv_tile_mode_x, R.attr.riv_tile_mode_y)
        /**
         * In each of these arrays an attribute's position is the index used to read it from the
         * TypedArray that obtainStyledAttributes returns, so inserting or reordering entries
         * shifts every index that readers use.
         */
        @JvmField
        val accountItemAttrs = intArrayOf(R.attr.account_icon, R.attr.account_key, R.attr.account_text)
        @JvmField
        val ratingBarAttrs = intArrayOf(R.attr.srb_clearRatingEnabled, R.attr.srb_clickable, R.attr.srb_drawableEmpty,
            R.attr.srb_drawableFilled, R.attr.srb_isIndicator, R.attr.srb_minimumStars, R.attr.srb_numStars,
            R.attr.srb_rating, R.attr.srb_scrollable, R.attr.srb_starHeight, R.attr.srb_starPadding,
            R.attr.srb_starWidth, R.attr.srb_stepSize)
        @JvmField
        val bigIconViewAttrs = intArrayOf(R.attr.big_icon, R.attr.body, R.attr.show_big_icon, R.attr.small_icon,
            com.just.agentweb.R.attr.title)
        @JvmField
        val functionItemAttrs = intArrayOf(R.attr.function_icon, R.attr.function_show_ad_label, R.attr.function_text,
            R.attr.function_use_white_tint)
        @JvmField
        val premiumItemAttrs = intArrayOf(R.attr.premium_isSelected, R.attr.premium_period, R.attr.premium_price)
        @JvmField
        val noOwnerSymbol = d4.g_2("NO_OWNER", 4)
        @JvmField
        val msgViewAttrs = intArrayOf(R.attr.mv_backgroundColor, R.attr.mv_cornerRadius, R.attr.mv_isRadiusHalfHeight,
            R.attr.mv_isWidthHeightEqual, R.attr.mv_strokeColor, R.attr.mv_strokeWidth)
        @JvmField
        val tabLayoutAttrs = intArrayOf(R.attr.tl_divider_color, R.attr.tl_divider_padding, R.attr.tl_divider_width,
            R.attr.tl_indicator_color, R.attr.tl_indicator_corner_radius, R.attr.tl_indicator_gravity,
            R.attr.tl_indicator_height, R.attr.tl_indicator_margin_bottom, R.attr.tl_indicator_margin_left,
            R.attr.tl_indicator_margin_right, R.attr.tl_indicator_margin_top, R.attr.tl_indicator_style,
            R.attr.tl_indicator_width, R.attr.tl_indicator_width_equal_title, R.attr.tl_tab_padding,
            R.attr.tl_tab_space_equal, R.attr.tl_tab_width, R.attr.tl_textAllCaps, R.attr.tl_textBold,
            R.attr.tl_textSelectColor, R.attr.tl_textUnselectColor, R.attr.tl_textsize, R.attr.tl_underline_color,
            R.attr.tl_underline_gravity, R.attr.tl_underline_height)
        /**
         * The four-byte start code that precedes each NAL unit in an Annex B byte stream.
         */
        @JvmField
        val nalStartCode = byteArrayOf(0, 0, 0, 1)
        @JvmField
        val profileSpaceNames = arrayOf("", "A", "B", "C")
        @JvmField
        val pointParser = MiscUtils()

        // The JVM descriptor of a type, as "[Ljava/lang/String;"
        @JvmStatic
        fun typeToDescriptor(type: app.kotlin.metadata.JvmType): String = when (type) {
            is app.kotlin.metadata.JvmType.ArrayType -> "[" + typeToDescriptor(type.elementType)
            is app.kotlin.metadata.JvmType.InternalNameType -> "L" + type.internalName + ";"
            is app.kotlin.metadata.JvmType.ClassIdType -> type.classId.descriptor
        }

        // A read-only map of one pair
        @JvmStatic
        fun mapOfPair(pair: Pair<*, *>): Map<Any?, Any?> = Collections.singletonMap(pair.first, pair.second)

        // A hash map capacity that holds expectedSize entries without growing
        @JvmStatic
        fun newCapacity(expectedSize: Int): Int = a.a_2.l0(expectedSize)

        // Returns true when the same id is tapped again within 300 ms.
        @JvmStatic
    fun isRepeatedTap(id: Int): Boolean {
        // A tap on a different id never counts as repeated; it only records the id and the time.
        if (lastTapId != id) {
            lastTapId = id
            lastTapTime = System.currentTimeMillis()
            return false
        }
        val now = System.currentTimeMillis()
        // The window is measured from the last tap that returned false, since a repeated tap
        // leaves lastTapTime alone: id 5 at 1000 ms gives false, at 1200 ms true, at 1350 ms false
        // again (350 ms elapsed) and the window restarts at 1350.
        val withinWindow = now - lastTapTime < 300
        if (withinWindow) {
            return true
        } else {
            lastTapTime = now
            return false
        }
    }

    /**
     * Does nothing with any argument; it has the same parameter shape as recordLookupFromScope but
     * takes an i9.e_2 as the owner.
     */
    @JvmStatic
    fun noOpLookup(
        tracker: m9.b_2,
        location: m9.c_2?,
        scopeOwner: i9.e_2,
        name: y9.d_2
    ) {

    }

    // Lookup tracking is disabled; only the names are resolved.
    @JvmStatic
    fun recordLookupFromScope(
        tracker: m9.b_2,
        location: m9.c_2?,
        scopeOwner: i9.v_2,
        name: y9.d_2
    ) {
        scopeOwner.d().a.a
        name.a
    }

    /**
     * Checks the key before the value: a null key, "baseType" on anything but z6.e_2, any key
     * beginning "baseType." and "baseData" all throw IllegalArgumentException, so these names
     * cannot be set through this path. The value is then chosen by subtype, with z6.b_2 dates
     * turned into text by JSONDateUtils.toString; an unknown subtype or a null value throws, so
     * the result is never null.
     */
    @JvmStatic
    @Throws(JSONException::class)
    fun getJsonPropertyValue(property: z6.f_2): Any {
        val key = property.a
            ?: throw IllegalArgumentException("Property key cannot be null.")

        if (key == "baseType" && property !is z6.e_2) {
            throw IllegalArgumentException("baseType must be a string.")
        }
        if (key.startsWith("baseType.")) {
            throw IllegalArgumentException("baseType must be a string.")
        }

        if (key == "baseData") {
            throw IllegalArgumentException("baseData must be an object.")
        }

        val value = (when(property) {
            is z6.b_2 -> JSONDateUtils.toString(property.b);
            is z6.a_2 -> property.b;
            is z6.d_2 -> (property.b);
            is z6.c_2 -> (property.b);
            is z6.e_2 -> property.b;
            else -> throw IllegalArgumentException("Unsupported property type: ${property.type}");
        }) ?: throw IllegalArgumentException("Value of property with key '$key' cannot be null.");

        return value;
    }

    /**
     * Each of these four builders passes a scale, the composition, a value parser and the reader
     * to x.m_2.a and wraps the result; alpha and rotation use scale 1.0 with the parsers a.a_2.j
     * and i_2.p.
     */
    @JvmStatic
    @Throws(y.b_2::class)
    fun createAlphaSpec(reader: y.d_2, composition: LottieComposition): t.a_2 {
        return t.a_2(x.m_2.a(1.0f, composition, a.a_2.j, reader), 0)
    }

    @JvmStatic
    @Throws(y.b_2::class)
    fun createRotationSpec(reader: y.d_2, composition: LottieComposition): t.d_2 {
        return t.d_2(x.m_2.a(1.0f, composition, i_2.p, reader), 0)
    }

    /**
     * Scale keyframes use Utils.dpScale() only when isDp is true, otherwise 1.0.
     */
    @JvmStatic
    @Throws(y.b_2::class)
    fun createScaleSpec(reader: y.c_2, composition: LottieComposition, isDp: Boolean): t.b_2 {
        return t.b_2(x.m_2.a(if (isDp) Utils.dpScale() else 1.0f, composition, n0_2.l, reader))
    }

    @JvmStatic
    @Throws(y.b_2::class)
    fun createTranslationSpec(reader: y.d_2, composition: LottieComposition): t.e_2 {
        // Translation always uses the dp scale and pointParser, so its values are read by the b
        // method above.
        return t.e_2(x.m_2.a(Utils.dpScale(), composition, pointParser, reader))
    }

        // Picks the caller used to read or write a reflected property.
        @JvmStatic
        fun computeCallerForAccessor(accessor: e9.l0_2.a_2, isGetter: Boolean): e9.i_2<*> {
            // When e9.v_2.a_5.a accepts the property's i, the fixed caller e9.i_2.a0_2.f is used
            // and no signature lookup happens.
            val caller: e9.i_2<*>
            if (e9.v_2.a_5.a(accessor.m().i)) {
                caller = e9.i_2.a0_2.f
            } else {
                // These four values are built once and shared by the branches below;
                // computeFieldCaller is only invoked when a field, not a method, ends up backing
                // the accessor.
                val isInsideJvmInterface = e9.m0_2(accessor)
                val isJvmStaticProperty = e9.n0_2(accessor)
                val isNotNullProperty = e9.o0_2(accessor)
                val computeFieldCaller = e9.p0_2(accessor, isInsideJvmInterface, isGetter, isNotNullProperty, isJvmStaticProperty)
                val jvmSignature = e9.b1_2.a(accessor.m().i())
                if (jvmSignature is e9.k_2.c_2) {
                    var method: Method? = null
                    val signature = jvmSignature.d
                    // Bit 4 of signature.b gates the getter entry e and bit 8 gates the setter
                    // entry f; when the needed bit is clear no method is searched and the field
                    // fallback below is used.
                    val accessorSignature = if (isGetter) {
                        if ((signature.b and 4) == 4) signature.e else null
                    } else if ((signature.b and 8) == 8) {
                        signature.f
                    } else {
                        null
                    }
                    if (accessorSignature != null) {
                        val container = accessor.m().g
                        val nameResolver = jvmSignature.e
                        // The method is found by name and descriptor strings resolved through the
                        // signature's own name resolver, inside the property's container.
                        val name = nameResolver.getString(accessorSignature.c)
                        val desc = nameResolver.getString(accessorSignature.d)
                        method = container.f(name, desc, e9.d1_2.e(accessor.l()))
                    }
                    if (method == null) {
                        // Without a method the backing field from accessor.m().e is required; when
                        // it is absent too, e9.v0_2 is thrown naming the property.
                        val field = accessor.m().e.a() as Field?
                            ?: throw e9.v0_2("No accessors or field is found for property " + accessor.m())
                        caller = computeFieldCaller.invoke(field)
                    } else {
                        // The caller is chosen by whether the method is static, then whether
                        // isJvmStaticProperty.a() holds, then by accessor.k(): when k() is true
                        // the bound variants f_2 and j_2 also receive accessor.m().j, while g_2
                        // takes only the method.
                        caller = if (!Modifier.isStatic(method.modifiers)) {
                            if (accessor.k()) e9.i_2.f_2(method, accessor.m().j) else e9.i_2.s_2(method)
                        } else if (isJvmStaticProperty.a()) {
                            if (accessor.k()) e9.i_2.g_2(method) else e9.i_2.t_2(method)
                        } else {
                            if (accessor.k()) e9.i_2.j_2(method, accessor.m().j) else e9.i_2.z_2(method)
                        }
                    }
                } else if (jvmSignature is e9.k_2.a_2) {
                    caller = computeFieldCaller.invoke(jvmSignature.a)
                } else {
                    // Only c_2, a_2 and b_2 are expected; any other signature kind throws
                    // NoWhenBranchMatchedException.
                    if (jvmSignature !is e9.k_2.b_2) {
                        throw NoWhenBranchMatchedException()
                    }
                    val method: Method
                    if (isGetter) {
                        method = jvmSignature.a
                    } else {
                        // A b_2 signature always supplies a getter in a, but its setter b may be
                        // null; asking for a setter then throws e9.v0_2.
                        method = jvmSignature.b
                            ?: throw e9.v0_2("No source found for setter of Java method property: " + jvmSignature.a)
                    }
                    caller = if (accessor.k()) e9.i_2.f_2(method, accessor.m().j) else e9.i_2.s_2(method)
                }
            }
            return caller
        }

        // Marks the backing map of a set builder as read-only.
        @JvmStatic
        fun <E> buildReadOnly(builder: n8.f_2<E>): n8.f_2<E> {
            // Returns the same builder, not a copy; backing.d() runs before l is set to true.
            val backing = builder.a
            backing.d()
            backing.l = true
            return builder
        }

        /**
         * Pairs each new type data with the old parameter at the same position and copies the old
         * parameter's index, annotations, name, T() value and source onto a new l9.o0_2 owned by
         * newOwner, with the type taken from data.a and data.b. A vararg element type is computed
         * from data.a only when the old parameter's Z() is non-null, so other parameters get null
         * there.
         */
        @JvmStatic
        fun copyValueParameters(newValueParameterTypes: ArrayList<*>, oldValueParameters: Collection<*>, newOwner: i9.a_2): ArrayList<l9.o0_2> {
            newValueParameterTypes.size
            oldValueParameters.size
            val zipped = m8.r_2.A1(newValueParameterTypes, oldValueParameters)
            val result = ArrayList<l9.o0_2>(m8.l_2.R0(zipped))
            for (pair in zipped as ArrayList<Pair<*, *>>) {
                val data = pair.first as p9.h
                val oldParameter = pair.second as i9.p0_2
                val varargElementType = if (oldParameter.Z() != null) fa.d_2.h(newOwner).k().f(data.a) else null
                result.add(l9.o0_2(newOwner, null, oldParameter.index, oldParameter.annotations, oldParameter.name,
                    data.a, data.b, oldParameter.T(), com.ixletra.whatsappweb.R(), varargElementType, oldParameter.source))
            }
            return result
        }

        /**
         * The argument list is sized for every parameter, one receiver when present and the return
         * type, which is added last. parameterCount counts the receiver, so a receiver plus one
         * parameter selects Function2, or the class builtIns.d gives for 2 when suspendFunction is
         * true, with three type arguments.
         */
        @JvmStatic
        fun createFunctionType(builtIns: g9.s_2, annotations: j9.h, receiverType: pa.x_2?, parameterTypes: ArrayList<*>,
                               returnType: pa.x_2, suspendFunction: Boolean): pa.c0_2 {
            var functionAnnotations = annotations
            val receiverCount = if (receiverType != null) 1 else 0
            val arguments = ArrayList<pa.o0_2>(parameterTypes.size + receiverCount + 1)
            a.a_2.v(if (receiverType != null) n0_2.f(receiverType) else null, arguments)
            for (parameterType in parameterTypes) {
                arguments.add(n0_2.f(parameterType as pa.x_2))
            }
            arguments.add(n0_2.f(returnType))
            var parameterCount = parameterTypes.size
            if (receiverType != null) {
                parameterCount++
            }
            val classDescriptor = if (suspendFunction) {
                (builtIns.d as oa.b_2.i_2<Int, *>).invoke(parameterCount) as i9.e_2
            } else {
                builtIns.j("Function$parameterCount")
            }
            // A receiver needs the g9.s_2.m_3.w annotation; it is appended only when missing, so
            // annotations that already carry it do not get a duplicate.
            if (receiverType != null) {
                val extensionFunctionType = g9.s_2.m_3.w
                if (functionAnnotations.b(extensionFunctionType) == null) {
                    val extensionAnnotation = j9.j_2(builtIns, extensionFunctionType, m8.u_2.a)
                    functionAnnotations = j9.i_2(m8.r_2.n1(functionAnnotations, extensionAnnotation))
                }
            }
            return a.a_2.D0(functionAnnotations, classDescriptor, arguments)
        }

        // Walks the segment list from start until the segment with the given id, appending new segments as needed.
        @JvmStatic
        fun findSegmentInternal(start: fb.s_2<*>, id: Long, createNewSegment: (Long, fb.s_2<*>) -> Any?): Any {
            // The loop continues while the current segment's c is below id or its c() is true, so
            // it stops only on a segment at or past id with c() false. The return type is Any
            // because the result is either such a segment or closedSymbol. Example: starting at c
            // = 3 with no successors and id 5, it creates and links 4, then 5, and returns 5 when
            // c() on it is false.
            var segment = start
            while (segment.c < id || segment.c()) {
                val next = fb.b_2.a.get(segment)
                // A closed list stops the walk at once; callers must check for closedSymbol before
                // treating the result as a segment.
                if (next === closedSymbol) {
                    return closedSymbol
                }
                var nextSegment = next as fb.s_2<*>?
                if (nextSegment == null) {
                    // The new segment gets the next c, current plus one, and the current segment
                    // as its arguments.
                    nextSegment = createNewSegment.invoke(segment.c + 1L, segment) as fb.s_2<*>
                    var linked = false
                    while (true) {
                        val updater = fb.b_2.a
                        // compareAndSet links the new segment only if no successor exists yet. If
                        // another thread linked one first, the loop exits with linked false and
                        // the outer loop restarts, re-reading and using that successor, and the
                        // segment created here is dropped. If the field is still null after a
                        // failed attempt, the CAS is retried.
                        if (updater.compareAndSet(segment, null, nextSegment)) {
                            linked = true
                            break
                        }
                        if (updater.get(segment) != null) {
                            break
                        }
                    }
                    if (!linked) {
                        continue
                    }
                    // Only on the path that linked a new successor, a current segment whose c() is
                    // true gets d() called on it.
                    if (segment.c()) {
                        segment.d()
                    }
                }
                segment = nextSegment
            }
            return segment
        }

        /**
         * Before adding span, removes spans of the same class that cover exactly start to end with
         * SPAN_EXCLUSIVE_EXCLUSIVE flags, so repeated calls on one range leave one such span;
         * same-class spans with another range or other flags stay.
         */
        @JvmStatic
        fun setUniqueSpan(s: SpannableStringBuilder, span: Any, start: Int, end: Int) {
            for (other in s.getSpans(start, end, span::class.java)) {
                if (s.getSpanStart(other) == start && s.getSpanEnd(other) == end && s.getSpanFlags(other) == Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) {
                    s.removeSpan(other)
                }
            }
            s.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        /**
         * Each value prints as two uppercase hex digits: (100, 0, 40) gives "avc1.640028".
         */
        @JvmStatic
        fun buildAvcCodecString(profileIdc: Int, constraintsInt: Int, levelInt: Int) =
            String.format("avc1.%02X%02X%02X", profileIdc, constraintsInt, levelInt)

        @JvmStatic
        fun buildHevcCodecString(bitArray: ParsableBitArray): String = buildString {
            // The first 24 bits are skipped, then fields are read in a fixed order: 2 bits for the
            // profile space name, 1 tier bit, 5 profile bits, 32 compatibility bits, six
            // constraint bytes and one level byte; moving any read shifts every later field.
            bitArray.skipBits(24)
            // profileSpaceNames has four entries, so the value read here must be 0 to 3.
            val spaceString = profileSpaceNames[bitArray.readBits(2)]
            val tierFlag = bitArray.readBit()
            val profileIdc = bitArray.readBits(5)
            // The i-th bit read sets bit i, so the first bit read becomes the least significant:
            // with only that bit set the value is 1.
            val profileCompatibility = (0 until 32)
                .map { if (bitArray.readBit()) 1 shl it else 0 }
                .reduce { i1, i2 -> i1 or i2 }
            val constraintBytes = IntArray(6) { bitArray.readBits(8) }

            val levelIdc = bitArray.readBits(8)
            // Example: space index 1, profile 1, compatibility 1, tier bit clear and level 93 give
            // "hvc1.A1.1.L93".
            append(Util.formatInvariant("hvc1.%s%d.%X.%c%d", spaceString, profileIdc, profileCompatibility, if (tierFlag) 'H' else 'L', levelIdc))
            // Trailing zero constraint bytes are omitted
            val start = constraintBytes.indexOfLast { it != 0 } + 1
            // With constraint bytes 90 00 00 00 00 00 in hex, indexOfLast returns 0, start is 1
            // and only ".90" is appended; all-zero bytes give -1 + 1 = 0 and no suffix.
            for (i in 0 until start)
                append(String.format(".%02X", constraintBytes[i]))
        }

        /**
         * Runs every callback in list order with the same dialog and drops their results; an
         * exception from one stops the rest.
         */
        @JvmStatic
        fun invokeAll(values: ArrayList<(MaterialDialog) -> Any?>, v: MaterialDialog) {
            values.forEach { it.invoke(v) }
        }

        /**
         * Only a first character in a..z is upper-cased: "hello" gives "Hello", while "Hello" and
         * "élan" come back unchanged, as does an empty receiver.
         */
        @JvmStatic
        fun String.capitalize() : String {
            return if (isEmpty())
                this
            else if (this[0] in 'a'..'z')
                this[0].uppercaseChar() + substring(1)
            else
                this
        }

        /**
         * A null attr throws before any lookup. The attribute is resolved against the theme of the
         * dialog's window context; a missing or non-resource value gives id 0 and null. A font
         * that fails to load is printed and also yields null. The TypedArray is recycled in
         * finally, including on the early return.
         */
        @JvmStatic
        fun createFontFromResource(dialog: MaterialDialog, attr: Int?): Typeface? {
            attr ?: throw IllegalArgumentException("font: You must specify a resource ID or literal value")
            val context = dialog.windowContext;
            val typedArr = context.theme.obtainStyledAttributes(intArrayOf(attr));
            try {
                val fontRes = typedArr.getResourceId(0, 0);
                if (fontRes != 0) {
                    try {
                        return ResourcesCompat.getFont(context, fontRes);
                    } catch (ex: Throwable) {
                        ex.printStackTrace();
                    }
                }
            } finally {
                typedArr.recycle();
            }
            return null;
        }

        /**
         * Returns null unless the descriptor is an i9.e_2 accepted by g9.s_2.z and its fqName
         * passes d() and fails c(); the lookup in h9.a_2.a_3 then uses the short name and the
         * parent's c() value, and null also comes back when it finds nothing.
         */
        @JvmStatic
        fun getFunctionalClassKind(descriptor: i9.g_2?): h9.b_2.c_2? {
            if (descriptor !is i9.e_2) {
                return null
            }
            if (!g9.s_2.z(descriptor)) {
                return null
            }
            var kind: h9.b_2.c_2? = null
            val fqName = fa.d_2.g(descriptor)
            if (fqName.d() && !fqName.c()) {
                val shortName = fqName.f().a
                val packageFqName = fqName.g().c()
                val classKind = h9.a_2.a_3.a(shortName, packageFqName)
                if (classKind != null) {
                    kind = classKind.a
                }
            }
            return kind
        }

        /**
         * A KClass comes back as is. For a type parameter the chosen bound falls back to m8.r_2.d1
         * over all bounds, and its classifier is erased by a recursive call, so a bound that is
         * itself a type parameter is erased in turn. No bound gives Any::class; any other
         * classifier, null included, throws e9.v0_2.
         */
        @JvmStatic
        fun getJvmErasure(classifier: KClassifier?): KClass<*> {
            if (classifier is KClass<*>) {
                return classifier
            }
            if (classifier !is KTypeParameter) {
                throw e9.v0_2("Cannot calculate JVM erasure for type: $classifier")
            }
            val upperBounds = classifier.upperBounds
            // Prefer the first bound that is a class rather than an interface or annotation
            var bound: KType? = null
            for (candidate in upperBounds) {
                val descriptor = (candidate as e9.s0_2).c.z0().b()
                val classDescriptor = descriptor as? i9.e_2
                if (classDescriptor != null && classDescriptor.g() != 2 && classDescriptor.g() != 5) {
                    bound = candidate
                    break
                }
            }
            if (bound == null) {
                bound = m8.r_2.d1(upperBounds) as KType?
            }
            if (bound != null) {
                val boundClassifier = bound.classifier
                if (boundClassifier != null) {
                    return getJvmErasure(boundClassifier)
                }
                throw e9.v0_2("Cannot calculate JVM erasure for type: $bound")
            }
            return Any::class
        }

        /**
         * Scans supertypes in order, skipping those g9.s_2.t matches with g9.s_2.m_3.a and those
         * whose descriptor fails both ca.f_2.i checks; the first remaining one is taken. If its
         * L() scope is an r9.v_2 it is returned, otherwise the search repeats from that class, so
         * the result is the nearest such scope up the chain, or null when no qualifying supertype
         * exists.
         */
        @JvmStatic
        fun getParentJavaStaticClassScope(classDescriptor: i9.e_2): r9.v_2? {
            var superClass: i9.e_2? = null
            for (supertype in classDescriptor.o().z0().a()) {
                if (g9.s_2.t(supertype, g9.s_2.m_3.a)) {
                    continue
                }
                val descriptor = supertype.z0().b()
                if (!ca.f_2.i(descriptor, 1) && !ca.f_2.i(descriptor, 3)) {
                    continue
                }
                superClass = descriptor as i9.e_2
                break
            }
            if (superClass != null) {
                val staticScope = superClass.L()
                if (staticScope !is r9.v_2) {
                    return getParentJavaStaticClassScope(superClass)
                }
                return staticScope
            }
            return null
        }

        /**
         * The receiver is the first type argument, and only types carrying the g9.s_2.m_3.w
         * annotation have one; for others the result is null.
         */
        @JvmStatic
        fun getReceiverTypeFromFunctionType(type: pa.x_2): pa.x_2? {
            isBuiltinFunctionalType(type)
            val extensionFunctionType = g9.s_2.m_3.w
            return if (type.annotations.b(extensionFunctionType) != null) m8.r_2.b1(type.y0()).type else null
        }

        /**
         * The last type argument is the return type and is always excluded; the first is dropped
         * too for annotated built-in function types. Example: arguments [String, Int, Boolean]
         * with the annotation give [Int]. The result is a subList view of the argument list.
         */
        @JvmStatic
        fun getValueParameterTypesFromFunctionType(type: pa.x_2): List<pa.o0_2> {
            isBuiltinFunctionalType(type)
            val arguments = type.y0()
            var first = 0
            if (isBuiltinFunctionalType(type)) {
                val extensionFunctionType = g9.s_2.m_3.w
                if (type.annotations.b(extensionFunctionType) != null) {
                    first = 1
                }
            }
            return arguments.subList(first, arguments.size - 1)
        }

        /**
         * True for both Function and SuspendFunction kinds, false when there is no descriptor or
         * no kind; isFunctionType and isSuspendFunctionType below each accept only one of the two.
         */
        @JvmStatic
        fun isBuiltinFunctionalType(type: pa.x_2): Boolean {
            val descriptor = type.z0().b()
            val kind = if (descriptor != null) getFunctionalClassKind(descriptor) else null
            return kind == h9.b_2.c_2.Function || kind == h9.b_2.c_2.SuspendFunction
        }

        @JvmStatic
        fun isFunctionType(type: pa.c0_2): Boolean {
            val descriptor = type.z0().b()
            return (if (descriptor != null) getFunctionalClassKind(descriptor) else null) == h9.b_2.c_2.Function
        }

        @JvmStatic
        fun isSuspendFunctionType(type: pa.x_2): Boolean {
            val descriptor = type.z0().b()
            return (if (descriptor != null) getFunctionalClassKind(descriptor) else null) == h9.b_2.c_2.SuspendFunction
        }

        // Resumes the continuation with the task's result, restoring the thread context when undispatched.
        @JvmStatic
        fun resume(task: e0_2<*>, delegate: o8.d_2<Any?>, undispatched: Boolean) {
            // The result is a failure wrapper from n0_2.q when task.e finds an exception in the
            // state, and task.g's value otherwise. Undispatched, the delegate must be an fb.f_2:
            // fb.v_2.b(context, g) returns the old value, t_2.b is called only when that value is
            // not fb.v_2.a_5, and the continuation is resumed directly. The finally block calls
            // fb.v_2.a with the old value unless a completion exists whose c0() is false, so this
            // runs even when resumeWith throws.
            val state = task.j()
            val exception = task.e(state)
            val result = if (exception != null) n0_2.q(exception) else task.g(state)
            if (undispatched) {
                val dispatched = delegate as fb.f_2<Any?>
                val continuation = dispatched.e
                val context = continuation.context
                val oldValue = fb.v_2.b(context, dispatched.g)
                val undispatchedCompletion = if (oldValue !== fb.v_2.a_5) t_2.b(continuation, context, oldValue) else null
                try {
                    dispatched.e.resumeWith(result)
                } finally {
                    if (undispatchedCompletion == null || undispatchedCompletion.c0()) {
                        fb.v_2.a(context, oldValue)
                    }
                }
            } else {
                delegate.resumeWith(result)
            }
        }

        /**
         * Collections.singleton gives an immutable set, and a null element is allowed.
         */
        @JvmStatic
        fun singletonSet(element: Any?): Set<Any?> {
            return Collections.singleton(element)
        }

        /**
         * No elements give the shared m8.v_2.a; otherwise m8.i_2.f0 builds the set from the array.
         */
        @JvmStatic
        fun setOfElements(vararg elements: Any?): Set<*> {
            return if (elements.size > 0) m8.i_2.f0(elements) else m8.v_2.a
        }

        /**
         * Uses Resources.getSystem() metrics, so no Context is needed; at density 2.0, 16 dp gives
         * 32.0 px.
         */
        @JvmStatic
        fun dipToPx(dp: Float): Float = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            Resources.getSystem().displayMetrics
        )

        /**
         * The float result is truncated toward zero: 3 dp at density 1.5 gives 4.5 and then 4.
         */
        @JvmStatic
        fun dipToPxInt(dp: Int): Int = dipToPx(dp.toFloat()).toInt()

        /**
         * A duration in milliseconds as "mm:ss", or "h:mm:ss" from one hour on: 65000 gives
         * "01:05".
         */
        @JvmStatic
        fun formatDuration(millis: Long): String {
            // Integer division drops partial seconds, so 1999 gives "00:01"; hours are not
            // wrapped, so 3725000 ms gives 3725 s, 1 h, 62 % 60 = 2 min and 5 s, printed
            // "1:02:05". Locale.US keeps the digits ASCII.
            val totalSeconds = millis / 1000
            val hours = totalSeconds / 3600
            val minutes = totalSeconds / 60 % 60
            val seconds = totalSeconds % 60
            return if (hours > 0) String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
            else String.format(Locale.US, "%02d:%02d", minutes, seconds)
        }

        /**
         * Both launchers forward their arguments unchanged to ActivityLauncher and add no checks
         * of their own.
         */
        @JvmStatic
        fun launchInstalledPackage(context: Context, packageName: String): Boolean =
            ActivityLauncher.launchInstalledPackage(context, packageName)

        @JvmStatic
        fun openPlayStore(context: Context, detailsQuery: String) = ActivityLauncher.openPlayStore(context, detailsQuery)

        @JvmStatic
        fun <T> singletonListOf(element: T): List<T> = Collections.singletonList(element)

        /**
         * Throwable.addSuppressed rejects a throwable suppressing itself with
         * IllegalArgumentException.
         */
        @JvmStatic
        fun addSuppressed(exception: Throwable, suppressed: Throwable) = exception.addSuppressed(suppressed)

        /**
         * Only ClassNotFoundException becomes null; linkage errors raised while loading propagate.
         */
        @JvmStatic
        fun loadClassOrNull(loader: ClassLoader, fqName: String): Class<*>? = try {
            loader.loadClass(fqName)
        } catch (e: ClassNotFoundException) {
            null
        }

        /**
         * Concatenates the name, the parameter types rendered by m8.i_2.a0 with e9.c1_2.a between
         * "(" and ")", and the return type from xa.b_2.b, with no separators added here.
         */
        @JvmStatic
        fun getJvmSignature(method: Method): String {
            val name = method.name
            val parameters = m8.i_2.a0(method.parameterTypes, "", "(", ")", e9.c1_2.a, 24)
            val returnType = xa.b_2.b(method.returnType)
            return name + parameters + returnType
        }

        // Removes nested empty objects; returns true when the object ends up empty.
        @JvmStatic
        fun pruneEmptyObjects(json: JSONObject): Boolean {
            // Children are pruned before the parent checks its own size, so {"a":{"b":{}},"c":1}
            // loses "b", then the now-empty "a", leaving {"c":1} and returning false. Entries are
            // removed through the keys() iterator as it walks; arrays and other values, empty
            // arrays included, are kept.
            val keys = json.keys()
            while (keys.hasNext()) {
                val child = json.optJSONObject(keys.next())
                if (child != null && pruneEmptyObjects(child)) {
                    keys.remove()
                }
            }
            return json.length() == 0
        }

        /**
         * Writes the constructor, its hash code and class, then for each declaration reached
         * through the b() chain its fqName and class, until b() returns null; each line goes
         * through the qa.j_2 wrapper into builder.
         */
        @JvmStatic
        fun debugInfo(typeConstructor: pa.j0_2): String {
            val builder = StringBuilder()
            val println = qa.j_2(builder)
            println.invoke("type: $typeConstructor")
            println.invoke("hashCode: " + typeConstructor.hashCode())
            println.invoke("javaClass: " + typeConstructor.javaClass.canonicalName)
            var declaration: i9.j_2? = typeConstructor.b()
            while (declaration != null) {
                println.invoke("fqName: " + ba.c_2.a_5.E(declaration))
                println.invoke("javaClass: " + declaration.javaClass.canonicalName)
                declaration = declaration.b()
            }
            return builder.toString()
        }

        /**
         * Reads the annotation g9.s_2.m_3.x, takes its value from m8.r_2.s1 over the argument
         * values, and returns a name only when that value is an ea.r_2 holding a String that
         * y9.d_2.g accepts; every other case returns null.
         */
        @JvmStatic
        fun extractParameterName(type: pa.x_2): y9.d_2? {
            val annotation = type.annotations.b(g9.s_2.m_3.x)
            if (annotation != null) {
                val value = m8.r_2.s1(annotation.a().values)
                val stringValue = value as? ea.r_2
                if (stringValue != null) {
                    var name = stringValue.a as String?
                    if (name != null) {
                        if (!y9.d_2.g(name)) {
                            name = null
                        }
                        if (name != null) {
                            return y9.d_2.e(name)
                        }
                    }
                }
            }
            return null
        }
    }
}
