/*
 * Builds a selectable plan row from a layout with a checkbox image and two texts, and takes its
 * initial option text, price and checked state from XML attributes. The constructor inflates the
 * layout into the view itself and checks that the three child views exist. It then hands the
 * stored flag to setOptionSelected, which keeps the flag, selected state, icon and colours in
 * step. setOptionsSelected and setPrice each change only one of these parts.
 */
package com.ixletra.whatsappweb.billing

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.ixletra.whatsappweb.R
import com.ixletra.whatsappweb.databinding.LayoutPremiumOptionBinding

class PremiumOptionView : ConstraintLayout {
    val binding: LayoutPremiumOptionBinding
    /**
     * Holds the last value given to setOptionSelected or setOptionsSelected; it starts from the
     * styled attribute at index 0, or false when that attribute is unset.
     */
    var checked = false

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        // With this view as the root, inflate attaches the layout's children to it and returns the
        // root, so view is this PremiumOptionView and the cast below cannot fail.
        val view = View.inflate(context, R.layout.layout_premium_option, this)
        val layout = view as ConstraintLayout
        val ivCheckbox: ImageView? = ViewBindings.findChildViewById(view, R.id.iv_checkbox)
        val tvOption: TextView? = ViewBindings.findChildViewById(view, R.id.tv_option)
        val tvPrice: TextView? = ViewBindings.findChildViewById(view, R.id.tv_price)
        if (ivCheckbox == null || tvOption == null || tvPrice == null) {
            // The first view missing from the layout is the one reported
            val missingId = when {
                ivCheckbox == null -> R.id.iv_checkbox
                tvOption == null -> R.id.tv_option
                else -> R.id.tv_price
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // Both layout arguments are this view itself, so binding.bg.isSelected changes this row's
        // own selected state.
        binding = LayoutPremiumOptionBinding(layout, layout, ivCheckbox, tvOption, tvPrice)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.PremiumOptionView)
        val priceText = typedArray.getText(2)
        val optionText = typedArray.getText(1)
        checked = typedArray.getBoolean(0, false)
        // Both texts are read into locals before recycle, because the TypedArray must not be used
        // after it is recycled.
        typedArray.recycle()
        binding.tvPrice.text = priceText
        binding.tvOption.text = optionText
        // Applies the icon, colours and selected state for the initial flag, so the row matches
        // its attribute from the start.
        setOptionSelected(checked)
    }

    fun setOptionSelected(isChecked: Boolean) {
        checked = isChecked
        binding.bg.isSelected = isChecked
        if (isChecked) {
            binding.ivCheckbox.setImageResource(R.drawable.ic_subscription_btn_selected)
            binding.tvPrice.setTextColor(Color.parseColor("#FF009C75"))
            binding.tvOption.setTextColor(Color.parseColor("#CC008664"))
        } else {
            binding.ivCheckbox.setImageResource(R.drawable.ic_subscription_btn_unselected)
            binding.tvPrice.setTextColor(Color.parseColor("#FF353545"))
            binding.tvOption.setTextColor(Color.parseColor("#B3353545"))
        }
    }

    /**
     * Changes only the stored flag; the icon, colours and selected state stay as they were until
     * setOptionSelected runs.
     */
    fun setOptionsSelected(isChecked: Boolean) {
        checked = isChecked
    }

    fun setPrice(price: String) {
        binding.tvPrice.text = price
        invalidate()
    }
}
