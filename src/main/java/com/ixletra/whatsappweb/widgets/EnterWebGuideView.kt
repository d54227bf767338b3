/*
 * Dims the screen with a translucent black overlay that leaves a rounded hole around an anchor
 * view, and points at that anchor with a bouncing guide image. setAnchor stores the anchor's
 * window position and size, builds the hole, requests a layout and starts the animation. onLayout
 * then places both children from those stored values, and dispatchDraw paints the overlay beneath
 * them.
 */
package com.ixletra.whatsappweb.widgets

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat
import app.statusbar.StatusBarDarkMode
import app.util2.MiscUtils
import com.ixletra.whatsappweb.R

class EnterWebGuideView(
    context: Context,
    attributeSet: AttributeSet?
) :
    ViewGroup(context, attributeSet) {
    /**
     * Box centred horizontally whose top edge follows the anchor's top; its size is fixed in
     * pixels at construction, not chosen by the layout pass.
     */
    val vBgEntry: View
    private val guideImage: AppCompatImageView
    private val overlayPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Anchor position in window coordinates and its size, all 0 until setAnchor runs; onLayout
     * reads them, so before that call the box sits at the top and the guide image near the
     * top-left corner.
     */
    private var anchorX = 0
    private var anchorY = 0
    private var anchorWidth = 0
    private var anchorHeight = 0
    /**
     * Rounded rectangle cut out of the overlay; it is built only on the first setAnchor call, so
     * later anchors move the children but keep the first hole.
     */
    private var clipPath: Path? = null
    private val roundRect =
        RectF(
            MiscUtils.dipToPx(150f),
            MiscUtils.dipToPx(50f),
            MiscUtils.dipToPx(300f),
            MiscUtils.dipToPx(200f)
        )
    private var animator: ObjectAnimator? = null

    init {
        vBgEntry = View(context, attributeSet)
        vBgEntry.background = ResourcesCompat.getDrawable(
            vBgEntry.resources, R.color.color_transparent,
            null
        )
        // Box width is 91% of the screen width and its height a fixed fraction of that width; for
        // a 1080 px screen this gives 982 by 251 px.
        val w = StatusBarDarkMode.getScreenWidth() * 0.91f
        val h = w * 0.25609756f
        vBgEntry.layoutParams = MarginLayoutParams(w.toInt(), h.toInt())
        addView(vBgEntry)

        guideImage = AppCompatImageView(context, attributeSet)
        guideImage.setImageResource(R.drawable.ic_guide_enter_web)
        guideImage.layoutParams = MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        addView(guideImage)

        overlayPaint.color = ResourcesCompat.getColor(resources, R.color.color_black_40, null)
        overlayPaint.style = Paint.Style.FILL
    }

    override fun dispatchDraw(canvas: Canvas) {
        val path = clipPath
        val paint = overlayPaint

        // clipOutPath exists only from API 26, so older devices, and any draw before setAnchor,
        // dim the whole view with no hole. The overlay is drawn before super.dispatchDraw so the
        // children appear on top of it, not dimmed.
        if (null != path && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            canvas.save()
            canvas.clipOutPath(path)
            canvas.drawRect(0f, 0f, width * 1f, height * 1f, paint)
            canvas.restore()
        } else {
            canvas.drawRect(0f, 0f, width * 1f, height * 1f, paint)
        }
        super.dispatchDraw(canvas)
    }

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams {
        return MarginLayoutParams(context, attrs)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Centres the box: with a 1080 px wide view and a 982 px box, left is 49 and right is
        // 1031.
        val selfL = (width - vBgEntry.measuredWidth) / 2
        val selfR = width - (width - vBgEntry.measuredWidth) / 2
        val selfT = anchorY
        val selfB = anchorY + vBgEntry.measuredHeight
        vBgEntry.layout(selfL, selfT, selfR, selfB)

        // The image's top-left corner goes to the anchor's vertical centre, 17 dp right of the
        // anchor's horizontal centre.
        val guideX = anchorX + anchorWidth / 2 + MiscUtils.dipToPxInt(17)
        val guideY = anchorY + anchorHeight / 2
        guideImage.layout(
            guideX,
            guideY,
            guideX + guideImage.measuredWidth,
            guideY + guideImage.measuredHeight
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val selfWidth = View.MeasureSpec.getSize(widthMeasureSpec)
        val selfHeight = View.MeasureSpec.getSize(heightMeasureSpec)
        measureChildWithMargins(vBgEntry, widthMeasureSpec, 0, heightMeasureSpec, 0)
        measureChildWithMargins(guideImage, widthMeasureSpec, 0, heightMeasureSpec, 0)
        setMeasuredDimension(selfWidth, selfHeight)
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // The animation is cancelled only on GONE; becoming VISIBLE again does not restart it,
        // only a new setAnchor call does.
        if (View.GONE == visibility) {
            animator?.cancel()
            animator = null
        }
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        animator = null
        super.onDetachedFromWindow()
    }

    fun setAnchor(anchorView: View) {
        val location = IntArray(2)
        anchorView.getLocationInWindow(location)
        anchorX = location[0]
        anchorY = location[1]
        anchorWidth = anchorView.width
        anchorHeight = anchorView.height
        if (null == clipPath) {
            clipPath = Path()
            clipPath?.addRoundRect(
                anchorX.toFloat(), anchorY.toFloat(),
                anchorX + anchorWidth.toFloat(), anchorY + anchorHeight.toFloat(),
                floatArrayOf(
                    MiscUtils.dipToPx(4f), MiscUtils.dipToPx(4f),
                    MiscUtils.dipToPx(4f), MiscUtils.dipToPx(4f),
                    MiscUtils.dipToPx(4f), MiscUtils.dipToPx(4f),
                    MiscUtils.dipToPx(4f), MiscUtils.dipToPx(4f)
                ), Path.Direction.CCW
            )
        }
        requestLayout()
        // Slides the image up from 100 raw pixels below its place over 1 s, then back, forever
        // (repeatCount -1 is infinite). A later anchor replaces the earlier animation.
        animator?.cancel()
        animator = ObjectAnimator.ofFloat(guideImage, "translationY", 100f, 0f)
        animator?.duration = 1000
        animator?.repeatCount = -1
        animator?.repeatMode = ObjectAnimator.REVERSE
        animator?.start()
    }
}
