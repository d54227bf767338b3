/*
 * Handles the switch-mode dialog result: it logs the chosen or cancelled mode and asks
 * MainActivity to change the mode.
 */
package home

import app.util3.DialogHelpers
import app.web.SwitchModeDialog
import com.ixletra.whatsappweb.MainActivity

/**
 * Applies the mode picked in the switch-mode dialog; picking the mode already in use changes
 * nothing.
 */
class SwitchModeDialogListener(
    private val current: Int,
    private val activity: MainActivity
) : SwitchModeDialog.Listener {

    override fun onModeApplied(mode: Int) {
        if (mode == current) return
        // Mode 1 is logged as advance; any other mode is logged as basic.
        DialogHelpers.logEventWithValue("switch_mode", if (mode == 1) "advance" else "basic")
        activity.changeWebMode(mode)
    }

    /**
     * Every dismissal is logged as cancel.
     */
    override fun onDismiss() {
        DialogHelpers.logEventWithValue("switch_mode", "cancel")
    }
}
