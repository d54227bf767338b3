/*
 * Uses SettingsActivity to check that a screen joins ActivityRegistry.activities on creation and
 * leaves it on destroy. It also checks how OrientationSetting's static values map to
 * requestedOrientation: mode 2 gives landscape and mode 4 gives portrait. rotationMode 1 together
 * with systemRotationOn gives unspecified.
 */
package com.ixletra.whatsappweb

import android.content.pm.ActivityInfo
import app.listeners2.ActivityRegistry
import app.orientation.OrientationSetting
import com.ixletra.whatsappweb.settings.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BaseActivityTest {
    @Test
    fun aScreenRegistersItselfAndFollowsTheAppOrientation() {
        OrientationSetting.rotationMode = 2
        OrientationSetting.defaultOrientation = 2
        val controller = Robolectric.buildActivity(SettingsActivity::class.java).setup()
        val screen = controller.get()
        assertTrue(screen in ActivityRegistry.activities)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, screen.requestedOrientation)
        // An explicit mode of 4 turns the open screen portrait even though rotationMode is still
        // 2.
        screen.setOrientationMode(4)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, screen.requestedOrientation)
        // app mode "follow the phone" with the system's auto-rotate on frees the screen
        OrientationSetting.rotationMode = 1
        OrientationSetting.systemRotationOn = true
        try {
            screen.setOrientationMode(4)
            assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, screen.requestedOrientation)
        } finally {
            // systemRotationOn is static, so it is reset even when the assertion fails, keeping
            // later tests in the process unaffected.
            OrientationSetting.systemRotationOn = false
        }
        controller.destroy()
        assertFalse(screen in ActivityRegistry.activities)
    }
}
