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
    constructor(
        context: Context, attrs: AttributeSet?
    ) : this(context, attrs, 0, 0)

    /**
     * The two-argument constructor passes 0 for both style arguments, so only XML attributes
     * apply.
     */
    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        val binding = LayoutMainFunctionBinding.bind(View.inflate(context, R.layout.layout_main_function, this))
        context.obtainStyledAttributes(attrs, R.styleable.MainFunctionView).run {
            // Falls back to ic_direct_chat_2 when no icon is set.
            val img = getResourceId(0, R.drawable.ic_direct_chat_2)
            val tip = getText(2)
            val showAdTip = getBoolean(1, false)
            val isCurrentVersionPro = getBoolean(3, false)
            recycle()

            binding.iv.setImageResource(img)
            // Pro tints the icon white. Otherwise a null tint shows the drawable's own colours.
            ImageViewCompat.setImageTintList(
                binding.iv,
                if (isCurrentVersionPro) ColorStateList.valueOf(Color.WHITE) else null
            )
            binding.tv.text = tip
            // The ad label is gone unless showAdTip is true, so by default it takes no space.
            binding.tvAdLabel.isGone = !showAdTip
        }
    }
}
