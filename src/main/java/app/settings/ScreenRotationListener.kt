/*
 * Handles a pick from a three-item list by mapping the item index to a rotation mode code. When
 * that code differs from OrientationSetting.rotationMode, it stores it there, saves it under
 * "SCREEN_ROTATION", refreshes the activity's label and orientation, and logs an event.
 * rotationRef is shared with whoever created this listener, so they can read the mapped code
 * afterward.
 */
package app.settings

import app.result.ActivityResult
import app.listeners.Function3Listener
import app.orientation.OrientationSetting
import app.prefs.PreferenceStore
import app.util3.DialogHelpers
import com.ixletra.whatsappweb.settings.SettingsActivity
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class ScreenRotationListener(
    private val rotationRef: Ref.IntRef,
    private val activity: SettingsActivity
) : Lambda<Unit>(3), Function3Listener {

    override fun invoke(discardResult: ActivityResult, itemId: Int, itemText: CharSequence) {
        itemText.toString()
        // Index 0 gives 1 and index 1 gives 2. Any other index, including negative ones, gives 4.
        when (itemId) {
            0 -> rotationRef.element = 1
            1 -> rotationRef.element = 2
            else -> rotationRef.element = 4
        }
        // Picking the mode that is already active does nothing, so nothing is saved, refreshed or
        // logged.
        if (rotationRef.element != OrientationSetting.rotationMode) {
            OrientationSetting.rotationMode = rotationRef.element
            // defaultOrientation only ever takes 2 or 4, so choosing 1 keeps the previous fixed
            // orientation in it for setOrientationMode.
            if (OrientationSetting.rotationMode == 2) {
                OrientationSetting.defaultOrientation = 2
            } else if (OrientationSetting.rotationMode == 4) {
                OrientationSetting.defaultOrientation = 4
            }
            // The value comes first and the key second in this putInt call.
            PreferenceStore.get().putInt(OrientationSetting.rotationMode, "SCREEN_ROTATION")
            activity.updateRotationLabel()
            activity.setOrientationMode(OrientationSetting.defaultOrientation)
            // The event value follows the new mode: 2 logs "on", 4 logs "off" and 1 logs "follow".
            when (OrientationSetting.rotationMode) {
                2 -> DialogHelpers.logEventWithValue("Horizontal_screen", "on")
                4 -> DialogHelpers.logEventWithValue("Horizontal_screen", "off")
                else -> DialogHelpers.logEventWithValue("Horizontal_screen", "follow")
            }
        }
    }
}
