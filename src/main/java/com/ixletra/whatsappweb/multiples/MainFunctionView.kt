/*
 * Tile view that inflates its own layout and sets it up once from XML attributes. These give an
 * icon, with a default drawable when unset, an optional white tint, a label, and an ad label that
 * shows only when requested.
 */
package com.ixletra.whatsappweb.multiples

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.widget.ImageViewCompat

import com.ixletra.whatsappweb.R
import com.ixletra.whatsappweb.databinding.LayoutMainFunctionBinding

class MainFunctionView : ConstraintLayout {
    /**
     * XML inflation entry point, which passes zero for both style arguments so that no default
     * style is looked up.
     */
    constructor(
        context: Context, attrs: AttributeSet?
    ) : this(context, attrs, 0, 0)

    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        val binding = LayoutMainFunctionBinding.bind(View.inflate(context, R.layout.layout_main_function, this))
        context.obtainStyledAttributes(attrs, R.styleable.MainFunctionView).run {
            val img = getResourceId(R.styleable.MainFunctionView_function_icon, R.drawable.ic_direct_chat_2)
            val tip = getText(R.styleable.MainFunctionView_function_text)
            val showAdTip = getBoolean(R.styleable.MainFunctionView_function_show_ad_label, false)
            val useWhiteTint = getBoolean(R.styleable.MainFunctionView_function_use_white_tint, false)
            recycle()

            binding.iv.setImageResource(img)
            // A null tint shows the drawable's own colours.
            ImageViewCompat.setImageTintList(
                binding.iv,
                if (useWhiteTint) ColorStateList.valueOf(Color.WHITE) else null
            )
            binding.tv.text = tip
            // isGone hides the ad label without keeping its space, so it stays visible only when
            // the attribute is true.
            binding.tvAdLabel.isGone = !showAdTip
        }
    }
}
