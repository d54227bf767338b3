/*
 * Popup menu card with keyboard, web mode, full screen, theme and logout rows, restyled for a dark
 * or light theme each time it is shown. Both show methods call applyTheme once the window is up.
 * applyTheme reads the optional session's listener for theme mode, web mode and the full screen
 * flag, so the session must be set before showing for those marks to appear. Row taps go to shared
 * listener classes, each given this popup and an integer code. The constructor inflates the layout
 * binding and makes the window focusable and dismissable by outside touches.
 */
package app.panel

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat
import app.clicks.ClickDispatcher
import app.listeners2.ActionClickListener
import app.listeners2.TargetActionClickListener
import app.listeners2.ViewClickListener
import app.web.FullScreenHandler
import com.ixletra.whatsappweb.R
import com.ixletra.whatsappweb.databinding.PopwindowActionBarBinding

class ActionBarPopup : PopupWindow {
    val context: Context
    val binding: PopwindowActionBarBinding

    /**
     * Source of theme and selection state; while it is null, applyTheme draws the light style with
     * web mode, full screen and dark mode unmarked.
     */
    var session: FullScreenHandler? = null

    /**
     * Styling runs after the base show, so each opening reflects the session state at that moment.
     */
    override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
        super.showAtLocation(parent, gravity, x, y)
        applyTheme()
    }

    override fun showAsDropDown(anchor: View?, xoff: Int, yoff: Int, gravity: Int) {
        super.showAsDropDown(anchor, xoff, yoff, gravity)
        applyTheme()
    }

    /**
     * Sets drawables and text styles for every row from the theme, then marks the web mode, full
     * screen and dark mode images and attaches the row listeners. Each call only overwrites
     * values, so it can safely run on every show.
     */
    fun applyTheme() {
        // Theme mode 1 means dark; a null session or listener falls back to the light styles.
        val isDarkTheme = session?.listener?.themeMode == 1
        val resources = context.resources

        // In the dark branch the text styles are fixed, so selection shows only through the
        // selector images marked at the end.
        if (isDarkTheme) {
            binding.root.setCardBackgroundColor(
                ResourcesCompat.getColor(
                    resources, R.color.color_panel_bg_dark, context.theme
                )
            )
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // minimum size first; if getDrawable returns null, the row has no left drawable.
            binding.cbKeyboard.setCompoundDrawables(
                AppCompatResources.getDrawable(
                    context, R.drawable.selector_more_keyboard_dark
                )?.apply {
                    this.setBounds(0, 0, minimumWidth, minimumHeight)
                }, null, null, null
            )
            binding.cbWebMode.setImageResource(R.drawable.selector_more_switch_mode_dark)
            TextViewCompat.setTextAppearance(binding.tvWebMode, R.style.MoreMenuTxtStyleDark)
            binding.llWebMode.background = AppCompatResources.getDrawable(
                context, R.drawable.ripple_more_item_dark
            )
            binding.cbFullScreen.setImageResource(R.drawable.selector_more_fullscreen_night)
            TextViewCompat.setTextAppearance(binding.tvFullScreen, R.style.MoreMenuTxtStyleDark)
            binding.llFullScreen.background = AppCompatResources.getDrawable(
                context, R.drawable.ripple_more_item_dark
            )
            binding.cbDarkMode.setImageResource(R.drawable.selector_more_theme_dark)
            TextViewCompat.setTextAppearance(binding.tvTheme, R.style.MoreMenuTxtStyleDark)
            binding.llTheme.background = AppCompatResources.getDrawable(
                context, R.drawable.ripple_more_item_dark
            )
            binding.cbLogout.setImageResource(R.drawable.selector_more_logout_dark)
            TextViewCompat.setTextAppearance(binding.tvLogout, R.style.MoreMenuTxtStyleDark)
            binding.llLogout.background = AppCompatResources.getDrawable(
                context, R.drawable.ripple_more_item_dark
            )
        } else {
            // The light branch also switches each row's text between selected and unselected
            // styles, and uses a plain white card colour from the web library's resources.
            binding.root.setCardBackgroundColor(
                ResourcesCompat.getColor(
                    resources, com.just.agentweb.R.color.white, context.theme
                )
            )
            binding.cbKeyboard.setCompoundDrawables(
                AppCompatResources.getDrawable(
                    context, R.drawable.selector_more_keyboard_light
                )?.apply {
                    this.setBounds(0, 0, minimumWidth, minimumHeight)
                }, null, null, null
            )
            binding.cbWebMode.setImageResource(R.drawable.selector_more_switch_mode_light)
            // Reads the same session state the selection marks below are set from.
            TextViewCompat.setTextAppearance(
                binding.tvWebMode, if (session?.listener?.webMode == 0) {
                    R.style.MoreMenuTxtStyleLightSelected
                } else {
                    R.style.MoreMenuTxtStyleLightUnselected
                }
            )
            binding.llWebMode.background = AppCompatResources.getDrawable(
                context, R.drawable.ripple_more_item_light
            )
            binding.cbFullScreen.setImageResource(R.drawable.selector_more_fullscreen_light)
            TextViewCompat.setTextAppearance(
                binding.tvFullScreen, if (session?.listener?.total == 1) {
                    R.style.MoreMenuTxtStyleLightSelected
                } else {
                    R.style.MoreMenuTxtStyleLightUnselected
                }
            )
            binding.llFullScreen.background = AppCompatResources.getDrawable(
                context, R.drawable.ripple_more_item_light
            )
            binding.cbDarkMode.setImageResource(R.drawable.selector_more_theme_light)
            TextViewCompat.setTextAppearance(
                binding.tvTheme, if (isDarkTheme) {
                    R.style.MoreMenuTxtStyleLightSelected
                } else {
                    R.style.MoreMenuTxtStyleLightUnselected
                }
            )
            binding.llTheme.background = AppCompatResources.getDrawable(
                context, R.drawable.ripple_more_item_light
            )
            binding.cbLogout.setImageResource(R.drawable.selector_more_logout_light)
            // The logout text style follows whatever selected state the logout image already has;
            // applyTheme never changes that state.
            TextViewCompat.setTextAppearance(
                binding.tvLogout, if (binding.cbLogout.isSelected) {
                    R.style.MoreMenuTxtStyleLightSelected
                } else {
                    R.style.MoreMenuTxtStyleLightUnselected
                }
            )
            binding.llLogout.background = AppCompatResources.getDrawable(
                context, R.drawable.ripple_more_item_light
            )
        }
        // An empty listener makes the card clickable, so taps on its blank areas are consumed by
        // the card.
        binding.root.setOnClickListener {
        }
        // Web mode is marked in web mode 0; with no session this is false.
        binding.cbWebMode.isSelected = session?.listener?.webMode == 0
        // Each row listener gets this popup plus a code that picks what the tap does; full screen
        // and logout both use code 9, but through different listener classes.
        binding.llWebMode.setOnClickListener(ClickDispatcher(this, 10))
        binding.cbFullScreen.isSelected = session?.listener?.total == 1
        binding.llFullScreen.setOnClickListener(ActionClickListener(this, 9))
        // The dark-mode mark mirrors the theme mode check above.
        binding.cbDarkMode.isSelected = isDarkTheme
        binding.llTheme.setOnClickListener(TargetActionClickListener(this, 8))
        binding.llLogout.setOnClickListener(ViewClickListener(this, 9))
    }

    /**
     * Passes a null attribute set to PopupWindow. A transparent background is set so only the
     * card's own background shows, and with outside touchable and focusable set, a tap outside or
     * the back key dismisses the window.
     */
    constructor(context: Context) : super(context, null) {
        this.context = context
        val contentViewBinding =
            PopwindowActionBarBinding.inflate(LayoutInflater.from(context), null, false)
        binding = contentViewBinding

        contentView = contentViewBinding.root

        isOutsideTouchable = true
        isFocusable = true
        setBackgroundDrawable(
            ResourcesCompat.getDrawable(
                context.resources,
                R.color.color_transparent,
                context.theme
            )
        )
    }
}
