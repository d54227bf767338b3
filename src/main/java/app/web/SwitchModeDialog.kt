/*
 * Shows a full-screen dialog where the user picks basic (0) or advanced (1) mode, styled dark or
 * light from the shared MainActivity.modeHolder. onCreate copies the holder's values into a Mode,
 * themes every view by colour mode, then calls applyMode with applyNow false to highlight the
 * current choice without closing. Taps go through selectMode. For a non-basic target without a
 * subscription, it opens a MaterialDialog whose positive button is handled by TrialCheckAction.
 * Otherwise it calls applyMode with applyNow true, which highlights the choice, dismisses and
 * reports to the listener. binding is set only in onCreate, so selectMode and applyMode must not
 * run before it.
 */
package app.web

import android.app.Activity
import android.app.Dialog
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.billing.BillingManager
import com.afollestad.materialdialogs.MaterialDialog
import com.ixletra.whatsappweb.MainActivity
import com.ixletra.whatsappweb.R
import com.ixletra.whatsappweb.databinding.LayoutSwitchModeBinding

// Modes: 0 = basic, 1 = advanced. Color modes: 1 = dark, anything else = light.
class SwitchModeDialog(private val listener: Listener?, private val activity: Activity) :
    Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen) {

    /**
     * Reading it before onCreate has run throws UninitializedPropertyAccessException, which is why
     * selectMode and applyMode depend on the dialog having been created.
     */
    private lateinit var binding: LayoutSwitchModeBinding
    /**
     * Only read here, never written; the chosen mode leaves the dialog only through
     * Listener.onModeApplied.
     */
    private val modeHolder = MainActivity.modeHolder
    /**
     * selectedMode is overwritten by each applyMode call and is the value handed to onModeApplied.
     */
    private val mode = Mode()

    /** The dialog's working copy of the mode and colour mode. */
    class Mode {
        var selectedMode = 0
        var windowColorMode = 0
    }

    companion object {
        /**
         * Equals basic mode 0, so selectMode(0) skips the subscription check and applies at once.
         */
        const val MODE_NONE = 0
    }

    interface Listener {
        fun onModeApplied(mode: Int)
        fun onDismiss()
    }

    /**
     * Back closes the dialog and reports onDismiss only; this path never calls onModeApplied.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        super.dismiss()
        listener?.onDismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setContentView, since Android throws if a window feature is requested
        // after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = LayoutSwitchModeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Touches outside cannot close the dialog, and the theme's black window background is
        // replaced with transparent so only clBottomSheet's drawable shows.
        this.window?.let { window ->
            this.setCanceledOnTouchOutside(false)
            window.setBackgroundDrawable(
                ResourcesCompat.getDrawable(
                    window.context.resources,
                    android.R.color.transparent,
                    null
                )
            )
        }
        // Starting values come from the holder, so reopening the dialog shows the mode currently
        // in use.
        mode.selectedMode = modeHolder.mode
        mode.windowColorMode = modeHolder.colorMode
        // Clicks go through selectMode rather than applyMode, so the subscription check applies to
        // advanced.
        binding.vBasic.setOnClickListener { selectMode(0) }
        binding.vAdvanced.setOnClickListener { selectMode(1) }

        // colorMode 1 picks dark resources; any other value, including 0, picks light. Both cards
        // get the unselected background and both labels get an image here; applyMode then marks
        // one card selected and hides the other label.
        if (modeHolder.colorMode == 1) {
            binding.clBottomSheet.background =
                AppCompatResources.getDrawable(this.context, R.drawable.shape_bg_switch_mode_dark)
            binding.vBasic.background = AppCompatResources.getDrawable(
                this.context,
                R.drawable.shape_switch_mode_dark_item_unselected
            )
            binding.ivBasic.setImageResource(R.drawable.illustration_basic_mode_dark)
            binding.ivBasicLabel.setImageResource(R.drawable.ic_web_mode_selected_label_dark)
            binding.tvBasicTitle.setTextColor(
                ContextCompat.getColor(
                    this.context,
                    R.color.color_switch_mode_title_dark
                )
            )
            binding.tvBasicDescription.setTextColor(
                ContextCompat.getColor(
                    this.context,
                    R.color.color_switch_mode_description_dark
                )
            )
            binding.vAdvanced.background = AppCompatResources.getDrawable(
                this.context,
                R.drawable.shape_switch_mode_dark_item_unselected
            )
            binding.ivAdvanced.setImageResource(R.drawable.illustration_advanced_mode_dark)
            binding.ivAdvancedLabel.setImageResource(R.drawable.ic_web_mode_selected_label_dark)

            binding.tvAdvancedTitle.setTextColor(
                ContextCompat.getColor(
                    this.context,
                    R.color.color_switch_mode_title_dark
                )
            )
            binding.tvAdvancedDescription.setTextColor(
                ContextCompat.getColor(
                    this.context,
                    R.color.color_switch_mode_description_dark
                )
            )
        } else {
            binding.clBottomSheet.background =
                AppCompatResources.getDrawable(this.context, R.drawable.shape_bg_switch_mode_light)
            binding.vBasic.background = AppCompatResources.getDrawable(
                this.context,
                R.drawable.shape_switch_mode_light_item_unselected
            )
            binding.ivBasic.setImageResource(R.drawable.illustration_basic_mode_light)
            binding.ivBasicLabel.setImageResource(R.drawable.ic_web_mode_selected_label_light)
            binding.tvBasicTitle.setTextColor(
                ContextCompat.getColor(
                    this.context,
                    R.color.color_switch_mode_title_light
                )
            )
            binding.tvBasicDescription.setTextColor(
                ContextCompat.getColor(
                    this.context,
                    R.color.color_switch_mode_description_light
                )
            )
            binding.vAdvanced.background = AppCompatResources.getDrawable(
                this.context,
                R.drawable.shape_switch_mode_light_item_unselected
            )
            binding.ivAdvanced.setImageResource(R.drawable.illustration_advanced_mode_light)
            binding.ivAdvancedLabel.setImageResource(R.drawable.ic_web_mode_selected_label_light)

            binding.tvAdvancedTitle.setTextColor(
                ContextCompat.getColor(
                    this.context,
                    R.color.color_switch_mode_title_light
                )
            )
            binding.tvAdvancedDescription.setTextColor(
                ContextCompat.getColor(
                    this.context,
                    R.color.color_switch_mode_description_light
                )
            )
        }
        // Must run after the theming block, which leaves both cards unselected. applyNow false
        // highlights the current mode without dismissing or calling the listener.
        applyMode(modeHolder.mode, false)
        // Card heights are known only after the first layout pass. The listener removes itself
        // first, so the requestLayout calls below do not make it run again.
        binding.clBottomSheet.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.clBottomSheet.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                // Outside portrait, give both mode cards the height of the taller one
                if (activity.requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT && activity.requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT) {
                    val topParams = binding.vBasic.layoutParams
                    val bottomParams = binding.vAdvanced.layoutParams
                    // Example: basic 300px and advanced 360px sets basic's layout height to 360.
                    // Equal heights change nothing.
                    if (binding.vBasic.height > binding.vAdvanced.height) {
                        bottomParams.height = binding.vBasic.height
                        binding.vAdvanced.layoutParams = bottomParams
                        binding.vAdvanced.requestLayout()
                    } else if (binding.vAdvanced.height > binding.vBasic.height) {
                        topParams.height = binding.vAdvanced.height
                        binding.vBasic.layoutParams = topParams
                        binding.vBasic.requestLayout()
                    }
                }
            }
        })
    }

    /**
     * Any value other than 1 later counts as basic in applyMode. Only targets other than MODE_NONE
     * need a subscription.
     */
    fun selectMode(targetMode: Int) {
        val isSubscribed = if (System.currentTimeMillis() < 0L) {
            false
        } else {
            // Read from the BillingManager singleton on every tap, not cached in the dialog.
            BillingManager.getInstance().isSubscribed
        }
        // Example: an unsubscribed user tapping advanced (1) gets the explanation dialog and
        // nothing is applied here. Tapping basic (0), or any tap by a subscriber, applies
        // immediately.
        if (!isSubscribed && targetMode != MODE_NONE
        ) {
            activity?.let { context ->
                val dialog = MaterialDialog(context).apply {
                    context.setTheme(R.style.Theme_MaterialDialog)
                    message(R.string.chat_mode_explanation)
                    positiveButton(R.string.str_continue)
                    negativeButton(R.string.cancel)
                    // Receives the context, this dialog and the target mode. This dialog stays
                    // open underneath until something calls applyMode or it is dismissed.
                    positiveButton(click = TrialCheckAction(context, this@SwitchModeDialog, targetMode))
                }
                dialog.show()
            }
        } else applyMode(targetMode, true)
    }

    /**
     * Swaps the two cards' backgrounds and label visibility for the target. Dark or light
     * drawables are chosen from modeHolder.colorMode, read again at each call.
     */
    fun applyMode(targetMode: Int, applyNow: Boolean) {
        // Set before the branches, so onModeApplied receives exactly targetMode even when it is
        // neither 0 nor 1.
        mode.selectedMode = targetMode
        if (targetMode == 1) {
            if (modeHolder.colorMode != 1) {
                binding.vAdvanced.background =
                    AppCompatResources.getDrawable(
                        this.context,
                        R.drawable.ripple_switch_mode_item_selected_light
                    )
                binding.vBasic.background =
                    AppCompatResources.getDrawable(
                        this.context,
                        R.drawable.shape_switch_mode_light_item_unselected
                    )
            } else {
                binding.vAdvanced.background =
                    AppCompatResources.getDrawable(
                        this.context,
                        R.drawable.ripple_switch_mode_item_selected_dark
                    )
                binding.vBasic.background =
                    AppCompatResources.getDrawable(
                        this.context,
                        R.drawable.shape_switch_mode_dark_item_unselected
                    )
            }
            // Only the selected card shows its label; GONE also frees the hidden label's space in
            // the layout.
            binding.ivAdvancedLabel.visibility = View.VISIBLE
            binding.ivBasicLabel.visibility = View.GONE
        } else {
            if (modeHolder.colorMode != 1) {
                binding.vAdvanced.background =
                    AppCompatResources.getDrawable(
                        this.context,
                        R.drawable.shape_switch_mode_light_item_unselected
                    )
                binding.vBasic.background =
                    AppCompatResources.getDrawable(
                        this.context,
                        R.drawable.ripple_switch_mode_item_selected_light
                    )
            } else {
                binding.vAdvanced.background =
                    AppCompatResources.getDrawable(
                        this.context,
                        R.drawable.shape_switch_mode_dark_item_unselected
                    )
                binding.vBasic.background =
                    AppCompatResources.getDrawable(
                        this.context,
                        R.drawable.ripple_switch_mode_item_selected_dark
                    )
            }
            binding.ivBasicLabel.visibility = View.VISIBLE
            binding.ivAdvancedLabel.visibility = View.GONE
        }
        // On this path the listener gets onModeApplied but not onDismiss. The dialog is dismissed
        // before the callback runs.
        if (applyNow) {
            super.dismiss()
            listener?.onModeApplied(mode.selectedMode)
        }
    }

    /**
     * Only delegates to Dialog.dismiss, so closing from outside notifies no listener.
     */
    override fun dismiss() {
        super.dismiss()
    }
}
