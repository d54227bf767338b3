/*
 * Resolves resources for dialog views: text from resource ids, drawables and colors from theme
 * attributes, and dimensions. It also has view helpers for inflation, layout direction, padding
 * and visibility. Theme lookups obtain a TypedArray and always recycle it in a finally block.
 * DialogHelpers.populateText relies on resolveText and applyTextColor.
 */
package app.util3

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.annotation.DimenRes
import androidx.annotation.LayoutRes
import androidx.annotation.RestrictTo
import androidx.core.content.ContextCompat

import app.result.ActivityResult

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object ViewUtils {
    fun resolveText(
        activityResult: ActivityResult,
        textResource: Int? = null,
        fallback: Int? = null
    ): CharSequence? {
        val context = activityResult.context
        // textResource wins over fallback. A resolved id of 0, or null in both, gives null without
        // touching resources. Example: with textResource null and a non-zero fallback, the
        // fallback's text is returned.
        return (textResource ?: fallback)?.takeIf { it != 0 }?.let { context.resources.getText(it) }
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    fun <T : View> ViewGroup.inflateLayout(@LayoutRes layoutId: Int, c: Context): T {
        // attachToRoot is false, so this group only supplies layout params and the view is not
        // added. The unchecked cast to T fails only where the result is used as T.
        return LayoutInflater.from(c).inflate(layoutId, this, false) as T
    }

    fun resolveDrawable(context: Context, attrRes: Int? = null): Drawable? {
        // A null attribute returns null before the theme is queried.
        return attrRes?.let {
            val array: TypedArray = context.theme.obtainStyledAttributes(intArrayOf(it))
            try {
                array.getDrawable(0)
            } finally {
                array.recycle()
            }
        }
    }

    fun resolveColor(
        context: Context,
        colorRes: Int? = null,
        attrRes: Int? = null,
        fallback: (() -> Number)? = null
    ): Int {
        // When attrRes is given, it decides the result and colorRes is ignored. A 0 from the theme
        // counts as unresolved and is replaced by fallback, whose Number is truncated by toInt.
        if (attrRes != null) {
            val array: TypedArray = context.theme.obtainStyledAttributes(intArrayOf(attrRes))
            try {
                var color = array.getColor(0, 0)
                if (color == 0 && fallback != null) {
                    color = fallback().toInt()
                }
                return color
            } finally {
                array.recycle()
            }
        }
        return ContextCompat.getColor(context, colorRes ?: 0)
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    fun View.resolveDimenPixelSize(@DimenRes dimen: Int): Int {
        return context.resources.getDimensionPixelSize(dimen)
    }

    fun applyTextColor(textView: TextView?, context: Context, colorRes: Int?) {
        if (textView != null && colorRes != null) {
            // colorRes is passed as a theme attribute, not as a color resource. A resolved color
            // of 0 leaves the text color unchanged.
            val color = resolveColor(context, attrRes = colorRes)
            if (color != 0) {
                textView.setTextColor(color)
            }
        }
    }

    fun inflateView(parent: ViewGroup, resource: Int, root: ViewGroup? = null): View {
        // With root null, layout params from the inflated XML root are not applied, and the view
        // is not attached.
        return LayoutInflater.from(parent.context).inflate(resource, root, false)
    }

    fun isRtl(view: View): Boolean {
        // Reads the direction from the resources configuration, not from this view's own resolved
        // layout direction.
        return view.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
    }

    /**
     * Set the padding of a view if its current padding is different.
     */
    fun setPaddingIfChanged(
        view: View?,
        pLeft: Int = view?.paddingLeft ?: 0,
        pTop: Int = view?.paddingTop ?: 0,
        pRight: Int = view?.paddingRight ?: 0,
        pBottom: Int = view?.paddingBottom ?: 0
    ) {
        // The defaults copy the current padding, so omitted sides stay as they are. Example:
        // passing only pTop=8 changes the top padding, and makes no call when it is already 8. A
        // null view passes the test, but the safe call then does nothing.
        if (view == null || pLeft != view.paddingLeft || pTop != view.paddingTop || pRight != view.paddingRight || pBottom != view.paddingBottom) {
            view?.setPadding(pLeft, pTop, pRight, pBottom)
        }
    }

    /** Checks if the given [View] is visible or not. */
    fun View.isVisibleView(): Boolean {
        // A Button whose text is empty or only whitespace counts as not visible even when its
        // visibility is VISIBLE.
        return if (this is Button) visibility == View.VISIBLE && text.trim().isNotBlank() else visibility == View.VISIBLE
    }

}
