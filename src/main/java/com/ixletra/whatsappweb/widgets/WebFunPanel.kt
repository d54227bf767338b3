/*
 * Inflates the web function panel layout into this ConstraintLayout and wires its five action
 * buttons and its background button to click listeners, each given this panel and an integer code.
 * applyTheme switches the panel background, every button's compound icon and the arrow background
 * between night and day resources. It also picks the arrow icon from whether the gpFun group is
 * visible when it is called.
 */
package com.ixletra.whatsappweb.widgets

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import app.clicks.ClickDispatcher
import app.listeners2.ActionClickListener
import app.listeners2.MultiClickListener
import app.listeners2.ViewClickListener
import app.panel.WebFunPanelClickListener
import app.web.FunDelegate
import app.web.WebFunListener
import com.ixletra.whatsappweb.R
import com.ixletra.whatsappweb.databinding.LayoutWebFunPanelBinding

class WebFunPanel(context: Context, attributeSet: AttributeSet?) :
    ConstraintLayout(context, attributeSet) {
    companion object {
        const val DEFAULT_STATE = 0
    }

    /**
     * View.inflate with this as root attaches the layout to the panel and returns the panel, so
     * bind is called on this view.
     */
    val binding: LayoutWebFunPanelBinding =
        LayoutWebFunPanelBinding.bind(View.inflate(context, R.layout.layout_web_fun_panel, this))

    // The delegate is not kept; it always reads as null.
    var funDelegate: FunDelegate?
        get() = null
        set(value) {}
    var funMediator: WebFunListener? = null

    /**
     * The init block runs after the binding initializer because Kotlin runs initializers in
     * declaration order; moving it above binding would make it read an uninitialized binding. Each
     * button gets its own listener class and code, and the two WebFunPanelClickListener uses are
     * told apart only by 0 and 1.
     */
    init {
        binding.cbKeyboard.setOnClickListener(WebFunPanelClickListener(this, 0))
        binding.cbFullScreen.setOnClickListener(ViewClickListener(this, 11))
        binding.cbRefresh.setOnClickListener(MultiClickListener(this, 14))
        binding.cbDarkMode.setOnClickListener(ClickDispatcher(this, 12))
        binding.cbLogout.setOnClickListener(ActionClickListener(this, 10))
        binding.viewBgButton.setOnClickListener(WebFunPanelClickListener(this, 1))
    }

    /**
     * applyTheme must be called again after gpFun's visibility changes, because the arrow icon is
     * read from that visibility only here.
     */
    fun applyTheme(isDarkModel: Boolean) {
        val drawable: Drawable?
        if (isDarkModel) {
            binding.viewBg.setBackgroundResource(R.drawable.bg_web_fun_panel_unfold_dark)
            drawable = AppCompatResources.getDrawable(
                context,
                R.drawable.selector_panel_keyboard_night
            )
            // setCompoundDrawables draws with the drawable's own bounds, so without setBounds the
            // icon would have zero size; a null drawable leaves the left icon empty.
            drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            binding.cbKeyboard.setCompoundDrawables(drawable, null, null, null)
            val drawable2 = AppCompatResources.getDrawable(
                context,
                R.drawable.selector_panel_fullscreen_night
            )
            drawable2?.setBounds(0, 0, drawable2.minimumWidth, drawable2.minimumHeight)
            binding.cbFullScreen.setCompoundDrawables(drawable2, null, null, null)
            val drawable3 =
                AppCompatResources.getDrawable(context, R.drawable.selector_panel_refresh_night)
            drawable3?.setBounds(0, 0, drawable3.minimumWidth, drawable3.minimumHeight)
            binding.cbRefresh.setCompoundDrawables(drawable3, null, null, null)
            val drawable4 =
                AppCompatResources.getDrawable(context, R.drawable.selector_panel_dark_mode_night)
            drawable4?.setBounds(0, 0, drawable4.minimumWidth, drawable4.minimumHeight)
            binding.cbDarkMode.setCompoundDrawables(drawable4, null, null, null)
            val drawable5 =
                AppCompatResources.getDrawable(context, R.drawable.selector_panel_logout_night)
            drawable5?.setBounds(0, 0, drawable5.minimumWidth, drawable5.minimumHeight)
            binding.cbLogout.setCompoundDrawables(drawable5, null, null, null)
            // A visible gpFun shows the collapse arrow; invisible or gone shows the expand arrow.
            binding.ivArrow.setImageResource(
                if (binding.gpFun.visibility == View.VISIBLE) R.drawable.ic_expand_less else R.drawable.ic_expand_more
            )
            binding.flArrow.setBackgroundResource(R.drawable.bg_arrow_dark)
        } else {
            binding.viewBg.setBackgroundResource(R.drawable.bg_web_fun_panel_unfold_light)
            drawable = AppCompatResources.getDrawable(
                context,
                R.drawable.selector_panel_keyboard_day
            )
            drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            binding.cbKeyboard.setCompoundDrawables(drawable, null, null, null)
            val drawable6 =
                AppCompatResources.getDrawable(context, R.drawable.selector_panel_fullscreen_day)
            drawable6?.setBounds(0, 0, drawable6.minimumWidth, drawable6.minimumHeight)
            binding.cbFullScreen.setCompoundDrawables(drawable6, null, null, null)
            val drawable7 =
                AppCompatResources.getDrawable(context, R.drawable.selector_panel_refresh_day)
            drawable7?.setBounds(0, 0, drawable7.minimumWidth, drawable7.minimumHeight)
            binding.cbRefresh.setCompoundDrawables(drawable7, null, null, null)
            val drawable8 =
                AppCompatResources.getDrawable(context, R.drawable.selector_panel_dark_mode)
            drawable8?.setBounds(0, 0, drawable8.minimumWidth, drawable8.minimumHeight)
            binding.cbDarkMode.setCompoundDrawables(drawable8, null, null, null)
            val drawable9 =
                AppCompatResources.getDrawable(context, R.drawable.selector_panel_logout_day)
            drawable9?.setBounds(0, 0, drawable9.minimumWidth, drawable9.minimumHeight)
            binding.cbLogout.setCompoundDrawables(drawable9, null, null, null)
            binding.ivArrow.setImageResource(
                if (binding.gpFun.visibility == View.VISIBLE) R.drawable.ic_expand_less else R.drawable.ic_expand_more
            )
            binding.flArrow.setBackgroundResource(R.drawable.bg_arrow_light)
        }
    }
}
