/*
 * Click handler for the web function panel: mode 0 forwards the third checkbox's state to the
 * panel mediator's listener, and any other mode folds or unfolds the panel's group, restyling the
 * arrow and background for the current theme.
 */
package app.panel

import android.view.View
import app.util3.DialogHelpers
import com.ixletra.whatsappweb.R
import com.ixletra.whatsappweb.widgets.WebFunPanel

class WebFunPanelClickListener : View.OnClickListener {
    private val panel: WebFunPanel
    private val mode: Int

    constructor(panel: WebFunPanel, mode: Int) : super() {
        this.panel = panel
        this.mode = mode
    }

    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                val mediator = panel.funMediator
                // With no mediator or listener, the change is dropped. isChecked already holds the
                // new state, because a checkbox toggles itself before its click listener runs.
                if (mediator != null) {
                    val checked = panel.binding.checkThree.isChecked
                    mediator.listener?.onCheckChanged(checked)
                }
            }

            else -> {
                val binding = panel.binding

                // The group's visibility is the toggle state: VISIBLE folds to GONE, while GONE or
                // INVISIBLE unfolds to VISIBLE.
                val state = binding.group.visibility

                // Theme mode 1 picks dark drawables; a missing mediator falls back to light.
                val isDarkTheme =
                    panel.funMediator?.listener?.themeMode == 1

                if (state == View.VISIBLE) {
                    binding.ivArrow.setImageResource(R.drawable.ic_expand_more)
                    binding.flArrow.setBackgroundResource(if (isDarkTheme) R.drawable.bg_arrow_dark else R.drawable.bg_arrow_light)
                    binding.viewBg.setBackgroundResource(
                        if (isDarkTheme) {
                            R.drawable.bg_web_fun_panel_fold_dark
                        } else {
                            R.drawable.bg_web_fun_panel_fold_light
                        }
                    )
                    binding.group.visibility = View.GONE
                    DialogHelpers.logEventWithValue("click_top_function", "close")
                } else {
                    // Unfolding sets the same arrow image in both themes; only the arrow and panel
                    // backgrounds differ.
                    if (isDarkTheme) {
                        binding.ivArrow.setImageResource(R.drawable.ic_expand_less)
                        binding.flArrow.setBackgroundResource(R.drawable.bg_arrow_dark)
                        binding.viewBg.setBackgroundResource(R.drawable.bg_web_fun_panel_unfold_dark)
                    } else {
                        binding.ivArrow.setImageResource(R.drawable.ic_expand_less)
                        binding.flArrow.setBackgroundResource(R.drawable.bg_arrow_light)
                        binding.viewBg.setBackgroundResource(R.drawable.bg_web_fun_panel_unfold_light)
                    }
                    binding.group.visibility = View.VISIBLE
                    DialogHelpers.logEventWithValue("click_top_function", "open")
                }
            }
        }
    }
}
