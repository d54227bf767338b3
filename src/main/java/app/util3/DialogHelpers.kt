/*
 * A singleton that gathers unrelated helpers and shares some state between them. The dialog
 * helpers read an ActivityResult's layout to fill text views, add custom views and reach action
 * buttons, and use ViewUtils to resolve text and colors. The descriptor helpers map metadata enums
 * to descriptor values by ordinal, render names, and find classes by fully qualified name. Other
 * helpers map reflection classes, snap slider values with a lazily built shared DecimalFormat,
 * read a timestamp from a byte buffer and control groups of animations. It also implements
 * Resolver, MapFactory and ValueEvaluator.
 */
package app.util3

import android.content.pm.PackageManager
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.CountDownTimer
import android.util.TypedValue
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import keywords.SpecialNames

import com.afollestad.materialdialogs.internal.button.DialogActionButton
import com.afollestad.materialdialogs.internal.button.DialogActionButtonLayout
import com.ixletra.whatsappweb.App
import com.ixletra.whatsappweb.R
import com.umeng.analytics.MobclickAgent

import d4.g_2 as Symbol

import app.result.ActivityResult
import app.result.extras
import app.result.getActionButtons
import app.result.getButtonsLayout
import app.result.getContentLayout
import app.result.getVisibleButtons
import app.result.layout

import descriptors.Document
import descriptors.CallableMemberDescriptor
import descriptors.ClassifierDescriptor
import descriptors.ConstructorDescriptor
import descriptors.DescriptorModality
import descriptors.DescriptorVisibilities
import descriptors.DescriptorVisibility
import descriptors.ClassDescriptor
import descriptors.MemberDescriptor
import descriptors.ValueParameterDescriptor

import cache.Resolver

import factory.MapFactory

import metadata.MemberKind
import metadata.Modality
import metadata.Visibility

import java.io.File
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.ConcurrentSkipListMap

import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.reflect.KClass

import lookup.LookupLocation

import android.graphics.drawable.Animatable


import com.google.android.exoplayer2.util.ParsableByteArray

import parser.JsonValues
import parser.ValueEvaluator

import naming.FqName
import naming.FqNameUnsafe
import naming.Name

import app.result.CompletedExceptionally
import app.util.ResultUtils

import scopes.MemberScope

import com.google.android.material.slider.Slider
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.cache.DiskCache
import json.ParseException
import com.airbnb.lottie.parser.moshi.JsonReader

object DialogHelpers : Resolver, MapFactory, ValueEvaluator {
    /**
     * Built on the first call to snapSliderValue and reused by every later call.
     */
    @JvmField
    var decimalFormat: DecimalFormat? = null
    @JvmField
    var countDownTimer: CountDownTimer? = null
    @JvmField
    var cachedEvents: ArrayList<Any?>? = null
    // The state a free flow slot takes when it is allocated
    @JvmField
    val allocatedState = d4.g_2("NONE", 4)

    /**
     * Order matters: a TypedArray obtained with this array holds the color at index 0 and the
     * style at index 1.
     */
    @JvmField
    public final val spinKitAttrs: IntArray = intArrayOf(
        R.attr.SpinKit_Color,
        R.attr.SpinKit_Style
    )

    /**
     * Reports the event through MobclickAgent, using App.INSTANCE as the context.
     */
    @JvmStatic
    public fun logEvent(eventID: String) {
        MobclickAgent.onEvent(App.INSTANCE, eventID)
    }

    @JvmStatic
    public fun logEventWithValue(eventID: String, value: String) {
        MobclickAgent.onEvent(App.INSTANCE, eventID, value)
    }

    // Strips the parent package `first` from `fqName`; anything else is returned unchanged.
    public fun relativize(fqName: FqName, first: FqName): FqName {
        // Plain-text forms are compared, so the prefix test works on whole strings.
        val firstSegments: FqNameUnsafe = first.unsafe
        val segments: FqNameUnsafe = fqName.unsafe

        val isSame: Boolean = fqName == first
        val isFirstRoot: Boolean = first.isRoot()
        // The prefix must end at a segment boundary: "a.bc" with first "a.b" passes startsWith,
        // but index 3 holds 'c', not '.', so it is returned unchanged.
        val isShorter: Boolean = if (!isSame && !isFirstRoot) {
            val fqText = segments.text
            // Indexing at first's length is in range here: the names are not equal and fqName
            // starts with first, so fqName is longer.
            fqText.startsWith(firstSegments.text) && fqText[firstSegments.text.length] == '.'
        } else true

        if (!isShorter) return fqName

        if (first.isRoot()) {
            return fqName
        }

        // Example: "a.b.C" relativized against "a.b" drops the prefix and its dot, giving "C". If
        // both names are equal, the result is ROOT.
        return if (fqName == first) {
            FqName.ROOT
        } else {
            FqName(segments.text.substring(firstSegments.text.length + 1))
        }
    }

    /**
     * Turns a touch x into a fraction of the slider's width, rounds it to a multiple of stepSize,
     * then offsets the Int stored in slider.tag. Example: x=150, left=50, width=200 gives 0.5;
     * stepSize 0.25 keeps 0.5; tag 10 gives 10 - 0.5 = 9.5.
     */
    public fun snapSliderValue(slider: Slider, stepSize: Float, temp_x: Float): Float {
        if (decimalFormat == null) {
            // An English locale with '.' as the separator makes the formatted text parse back with
            // String.toFloat whatever the device locale is.
            val symbols = DecimalFormatSymbols(Locale.ENGLISH)
            symbols.decimalSeparator = '.'
            decimalFormat = DecimalFormat("#.##", symbols)
        }
        val format: NumberFormat = decimalFormat!!
        // The "#.##" pattern cuts the fraction to at most two decimals before it is snapped.
        val data: String = format.format(((temp_x - slider.left) / slider.width).toDouble())
        val percent_val: Float = data.toFloat()
        val percentage: Float = Math.round(percent_val / stepSize) * stepSize
        // slider.tag must hold an Int, or this cast throws ClassCastException.
        val last_val: String = format.format(((slider.tag as Int) - (1.0f - percentage)).toDouble())
        val last_value: Float = last_val.toFloat()
        return last_value
    }

    public fun MemberDescriptor.hasNoGetter(): Boolean {
        return this.getGetter() == null
    }

    public fun setCustomView(
        dialog: ActivityResult,
        customViewRes: Int? = null,
        customView: View? = null,
        wrapInScrollView: Boolean = false,
        noVerticalPadding: Boolean = false
    ) {
        // At least one source is required. When both are given, both are passed to addCustomView.
        if (customViewRes == null && customView == null) {
            throw IllegalArgumentException("customView: You must specify a resource ID or literal value")
        }
        // The padding flag is stored in the dialog's extras before the view is added.
        dialog.extras.put("md.custom_view_no_vertical_padding", noVerticalPadding)
        dialog.layout.getContentLayout().addCustomView(customViewRes, customView, wrapInScrollView, false, noVerticalPadding)
    }

    public fun populateText(
        dialog: ActivityResult,
        textView: TextView,
        textRes: Int? = null,
        text: CharSequence? = null,
        fallback: Int = 0,
        typeface: Typeface?,
        textColor: Int? = null
    ) {
        // An explicit text wins. Otherwise textRes, then fallback, is resolved, and a resource id
        // of 0 counts as no text.
        val resolvedText: CharSequence? = text ?: ViewUtils.resolveText(dialog, textRes, fallback)
        if (resolvedText != null) {
            (textView.parent as View).visibility = View.VISIBLE
            textView.visibility = View.VISIBLE
            textView.text = resolvedText
            if (typeface != null) {
                textView.typeface = typeface
            }
            // textColor is resolved as a theme attribute. Null, or an attribute that resolves to
            // 0, keeps the current color.
            ViewUtils.applyTextColor(textView, dialog.context, textColor)
        } else {
            textView.visibility = View.GONE
        }
    }

    /**
     * Maps by enum ordinal, so the mapping depends on the declaration order of Visibility. Null,
     * ordinal 1 and any ordinal without a case all become PRIVATE.
     */
    public fun toVisibility(visibility: Visibility?): DescriptorVisibility {
        if (visibility == null) return DescriptorVisibilities.PRIVATE

        var visibilityLowType: DescriptorVisibility
        when (visibility.ordinal) {
            0 -> visibilityLowType = DescriptorVisibilities.INTERNAL
            2 -> visibilityLowType = DescriptorVisibilities.PROTECTED
            3 -> visibilityLowType = DescriptorVisibilities.PUBLIC
            4 -> visibilityLowType = DescriptorVisibilities.PRIVATE_TO_THIS
            5 -> visibilityLowType = DescriptorVisibilities.LOCAL
            else -> visibilityLowType = DescriptorVisibilities.PRIVATE
        }
        return visibilityLowType
    }

    /**
     * Searches the parent package first. If nothing is found there, it recurses to treat the
     * parent name as a class and looks in that class's inner classes. Example: for "a.B.C", if
     * package "a.B" has no C, then class a.B is found in package "a", and C is taken from a.B's
     * inner scope.
     */
    public fun Document.findClassByFqName(fqName: FqName): ClassDescriptor? {
        val location: LookupLocation = LookupLocation.FROM_BUILTINS
        // The root name has no short name or parent, and it also ends the recursion.
        if (fqName.isRoot()) return null

        val containingDeclarationOfParent: MemberScope = this.getPackage(fqName.parent()).getMemberScope()
        val nameOfClass: Name = fqName.shortName()

        val maybeClass: ClassifierDescriptor? = containingDeclarationOfParent.getContributedClassifier(nameOfClass, location)
        // Any classifier found that is not a ClassDescriptor is ignored, and the search goes on
        // through the nested-class path.
        if (maybeClass is ClassDescriptor) return maybeClass

        val parentClass: ClassDescriptor? = this.findClassByFqName(fqName.parent())
        val parentInner: MemberScope? = parentClass?.getInnerClassesScope()

        if (parentClass == null || parentInner == null) return null
        val maybeInner: ClassifierDescriptor? = parentInner.getContributedClassifier(fqName.shortName(), location)
        return maybeInner as? ClassDescriptor
    }

    public fun annotationClassOf(annotation: Annotation): KClass<out Annotation> {
        // The Kotlin Annotation is cast to the Java interface to reach annotationType().
        return (annotation as java.lang.annotation.Annotation).annotationType().kotlin
    }

    /**
     * Non-primitive classes are returned unchanged. Primitives are replaced by their boxed types
     * by name, for example int becomes java.lang.Integer and void becomes java.lang.Void.
     */
    public fun <T : Any> KClass<T>.toWrapperClass(): Class<T>? {
        var result: Class<T> = this.toJavaClass()
        if (!result.isPrimitive) {
            return result
        }
        val primitiveName: String = result.getName()

        when (primitiveName) {
            "double" -> result = Double::class.javaObjectType as Class<T>
            "int" -> result = Int::class.javaObjectType as Class<T>
            "byte" -> result = Byte::class.javaObjectType as Class<T>
            "char" -> result = Char::class.javaObjectType as Class<T>
            "long" -> result = Long::class.javaObjectType as Class<T>
            "void" -> result = Void::class.java as Class<T>
            "boolean" -> result = Boolean::class.javaObjectType as Class<T>
            "float" -> result = Float::class.javaObjectType as Class<T>
            "short" -> result = Short::class.javaObjectType as Class<T>
            else -> {
            }
        }
        return result
    }

    /**
     * The reverse of toWrapperClass. Primitives are returned unchanged, and boxed types map to
     * their primitives. Any other class, such as String, gives null.
     */
    public fun <T : Any> KClass<T>.toPrimitiveClass(): Class<T>? {
        val result: Class<T> = this.toJavaClass()
        if (result.isPrimitive) {
            return result
        }

        val className: String = result.getName()
        return when (className) {
            "java.lang.Double" -> Double::class.javaPrimitiveType as Class<T>
            "java.lang.Float" -> Float::class.javaPrimitiveType as Class<T>
            "java.lang.Long" -> Long::class.javaPrimitiveType as Class<T>
            "java.lang.Void" -> Void.TYPE as Class<T>
            "java.lang.Boolean" -> Boolean::class.javaPrimitiveType as Class<T>
            "java.lang.Character" -> Char::class.javaPrimitiveType as Class<T>
            "java.lang.Byte" -> Byte::class.javaPrimitiveType as Class<T>
            "java.lang.Short" -> Short::class.javaPrimitiveType as Class<T>
            "java.lang.Integer" -> Int::class.javaPrimitiveType as Class<T>
            else -> null
        }
    }

    public fun <T : Any> KClass<T>.toJavaClass(): Class<T> {
        // Works only for KClass instances whose implementation extends
        // ClassBasedDeclarationContainer. Any other implementation throws ClassCastException.
        return (this as ClassBasedDeclarationContainer).jClass as Class<T>
    }

    /**
     * 16 dp at density 2.0 gives 32f.
     */
    public fun View.dpToPx(dp: Int): Float {
        // Uses the display metrics from this view's resources, so the result follows the density
        // of that view's context.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            this.getResources().getDisplayMetrics()
        )
    }

    /**
     * Alternates characters, starting with answer, so answer must be as long as stegano or one
     * longer. Example: "ace" and "bd" give "abcde". A null argument throws NullPointerException,
     * and any other length gap fails the require.
     */
    public fun interleave(answer: String?, stegano: String?): String {
        val length_difference = answer!!.length - stegano!!.length
        require(length_difference >= 0 && length_difference <= 1) { "Invalid input received" }
        val combined_steganographic_data = StringBuilder(answer.length + stegano.length)
        for (i in 0 until answer.length) {
            combined_steganographic_data.append(answer[i])
            if (stegano.length > i) {
                combined_steganographic_data.append(stegano[i])
            }
        }

        val return_value = combined_steganographic_data.toString()
        return return_value
    }

    // Reads the 33-bit PCR base from the packet's adaptation field; -9223372036854775807 means none.
    public fun readTimestamp(body: ParsableByteArray, firstCodeByte: Int, changedPID: Int): Long {
        // Each path moves the buffer position, so on an early return the position can be partway
        // through the packet.
        body.setPosition(firstCodeByte)
        if (body.limit() - body.position < 5) {
            return -9223372036854775807L
        } else {
            // readInt reads four bytes big-endian, so the header's second to fourth bytes sit in
            // the low 24 bits.
            val channelAndTimestampFlags: Int = body.readInt()
            if ((channelAndTimestampFlags and 0x800000) != 0) {
                return -9223372036854775807L
            } else {
                // Takes the 13-bit field in bits 8 to 20 and compares it with changedPID. A
                // mismatch means another stream.
                val firstDataChannel: Int = channelAndTimestampFlags and 0x1fff00 shr 8
                if (firstDataChannel != changedPID) {
                    return -9223372036854775807L
                } else {
                    val adaptationFieldControlValue: Int = channelAndTimestampFlags and 32
                    if (adaptationFieldControlValue == 0) {
                        return -9223372036854775807L
                    } else {
                        val adaptationFieldSize: Int = body.readUnsignedByte()
                        // Seven bytes cover the flags byte and the six timestamp bytes. Both the
                        // declared length and the bytes left are checked.
                        if (adaptationFieldSize < 7) {
                            return -9223372036854775807L
                        } else if (body.limit() - body.position < 7) {
                            return -9223372036854775807L
                        } else {
                            val flags: Int = body.readUnsignedByte()
                            val pcrFlagValue: Int = '\u0010'.code
                            // Kotlin gives infix and a higher precedence than !=, so this reads as
                            // (flags and 16) != 16.
                            if (flags and pcrFlagValue != pcrFlagValue) {
                                return -9223372036854775807L
                            } else {
                                val pcrBytes: ByteArray = ByteArray(6) { 0.toByte() }
                                body.readBytes(pcrBytes, 0, 6)
                                // Joins 8+8+8+8+1 bits into a 33-bit value, and the low 7 bits of
                                // the fifth byte are dropped. Example: bytes 00 00 00 01 80 give
                                // (1 shl 1) or 1 = 3.
                                val timestamp: Long = pcrBytes[0].toLong() and 255L shl 25 or
                                    (pcrBytes[1].toLong() and 255L shl 17) or
                                    (pcrBytes[2].toLong() and 255L shl 9) or
                                    (pcrBytes[3].toLong() and 255L shl 1) or
                                    (pcrBytes[4].toLong() and 255L shr 7)
                                return timestamp
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * A missing buttons layout, a null array and an empty array all count as having no buttons.
     */
    public fun hasActionButtons(dialog: ActivityResult): Boolean {
        val buttonsLayout: DialogActionButtonLayout? = dialog.layout.getButtonsLayout()
        val visibleButtons: Array<DialogActionButton>? = buttonsLayout?.getVisibleButtons()
        return visibleButtons != null && visibleButtons.size != 0
    }

    public fun setActionButtonEnabled(dialog: ActivityResult, enabled: Boolean) {
        // Index 1 is the first slot, actionButtons[0]. setPositiveActionEnabled only forwards to
        // this method.
        getActionButton(dialog, 1).isEnabled = enabled
    }

    fun setPositiveActionEnabled(dialog: ActivityResult, enabled: Boolean) = setActionButtonEnabled(dialog, enabled)

    // `which` is 1-based; 0 stands for a missing button.
    public fun getActionButton(dialog: ActivityResult, which: Int): DialogActionButton {
        // A missing layout, a missing array and an empty slot all end in the same
        // IllegalStateException. An index past the array throws ArrayIndexOutOfBoundsException
        // instead.
        val buttonsLayout: DialogActionButtonLayout? = dialog.layout.getButtonsLayout()
        if (buttonsLayout != null) {
            val actionButtons: Array<DialogActionButton>? = buttonsLayout.getActionButtons()
            if (actionButtons != null) {
                if (which == 0) {
                    throw NullPointerException()
                }
                val button: DialogActionButton? = actionButtons[which - 1]
                if (button != null) {
                    return button
                }
            }
        }
        throw IllegalStateException("The dialog does not have an attached buttons layout.")
    }

    /**
     * The animators are started in argument order. With no arguments, nothing happens.
     */
    public fun startAll(vararg animators: Animatable) {
        for (animator in animators) {
            animator.start()
        }
    }

    public fun stopAll(vararg animators: Animatable) {
        for (animator in animators) {
            animator.stop()
        }
    }

    /**
     * Stops at the first running animator. With no arguments the result is false.
     */
    public fun isAnyRunning(vararg animators: Animatable): Boolean {
        for (animator in animators) {
            if (animator.isRunning) {
                return true
            }
        }
        return false
    }

    /**
     * A parameter is looked up only when the class has exactly one constructor. Zero or several
     * constructors give null. The first parameter whose name is equal wins.
     */
    public fun findConstructorParameter(name: Name, classDescriptor: ClassDescriptor): ValueParameterDescriptor? {
        val constructors: Collection<ConstructorDescriptor> = classDescriptor.getConstructors()
        if (constructors.size != 1) {
            return null
        }
        for (parameter in constructors.iterator().next().getValueParameters()) {
            if (parameter.getName() == name) {
                return parameter
            }
        }
        return null
    }

    public fun hasPermissions(app: App, vararg permissions: String): Boolean {
        // Runtime permission checks apply from Android M on, so earlier versions report every
        // permission as held.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true
        }
        // All permissions must be granted. An empty list returns true.
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(app, permission) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    public fun isMediaUri(uri: Uri?): Boolean {
        return uri != null && "content" == uri.scheme && "media" == uri.authority
    }

    /**
     * Maps by ordinal. Null, ordinal 0 and any ordinal without a case give DECLARATION.
     */
    public fun toMemberKind(kind: MemberKind?): CallableMemberDescriptor.Kind {
        var result: CallableMemberDescriptor.Kind = CallableMemberDescriptor.Kind.DECLARATION
        if (kind != null) {
            when (kind.ordinal) {
                1 -> result = CallableMemberDescriptor.Kind.FAKE_OVERRIDE
                2 -> result = CallableMemberDescriptor.Kind.DELEGATION
                3 -> result = CallableMemberDescriptor.Kind.SYNTHESIZED
            }
        }
        return result
    }

    /**
     * Same ordinal scheme as toMemberKind. Null, ordinal 0 and any ordinal without a case give
     * FINAL.
     */
    public fun toModality(modality: Modality?): DescriptorModality {
        var result: DescriptorModality = DescriptorModality.FINAL
        if (modality != null) {
            when (modality.ordinal) {
                1 -> result = DescriptorModality.OPEN
                2 -> result = DescriptorModality.ABSTRACT
                3 -> result = DescriptorModality.SEALED
            }
        }
        return result
    }

    public fun unwrapState(state: Any?): Any? {
        // A CompletedExceptionally state becomes a failure built from its cause. Every other
        // value, null included, is returned as is.
        return if (state is CompletedExceptionally) ResultUtils.createFailure(state.cause) else state
    }

    // Names that are keywords or contain other than letters, digits and '_' are put in backticks.
    public fun Name.render(): String {
        val text: String = this.text
        // Special names never get backticks, whatever their text. Example: "my-name" becomes
        // "`my-name`", while "foo_1" is returned unchanged.
        val needsBackticks: Boolean = !this.special &&
            (SpecialNames.keywords.contains(text) || text.any { !Character.isLetterOrDigit(it) && it != '_' })
        return if (needsBackticks) "`" + text + "`" else text
    }

    /**
     * Segments are joined with '.', and each one is rendered on its own. Example: [a, my-name]
     * gives "a.`my-name`", and an empty list gives "".
     */
    public fun renderFqName(pathSegments: List<Name>): String {
        val builder = StringBuilder()
        for (segment in pathSegments) {
            if (builder.length > 0) {
                builder.append(".")
            }
            builder.append(segment.render())
        }
        return builder.toString()
    }

    /**
     * This Resolver has no storage: every lookup misses, and put discards the writer without
     * calling it.
     */
    override fun get(key: Key): File? {
        return null
    }

    override fun put(key: Key, writer: DiskCache.Writer) {}

    @Throws(ParseException::class)
    override fun parse(reader: JsonReader, scale: Float): Any? {
        return JsonValues.readValue(reader, scale)
    }

    override fun create(): Any {
        // Each call returns a new map. Its entries are sorted by the keys' natural order, so keys
        // must be mutually comparable.
        return ConcurrentSkipListMap<Any, Any>()
    }

    @JvmField
    public final val stateNone: Symbol = Symbol("NONE", 4)

    @JvmField
    public final val statePending: Symbol = Symbol("PENDING", 4)

    @JvmField
    public final val stateNoDecision: Symbol = Symbol("NO_DECISION", 4)

    @JvmField
    public final val stateConditionFalse: Symbol = Symbol("CONDITION_FALSE", 4)
}
