/*
 * Covers the home page's smaller actions: the rotate button, sharing, promoted-app store links,
 * the rate prompt and the storage permission guide. Each test builds MainActivity and idles the
 * main looper for two seconds. It then clicks a binding view and reads the next started intent or
 * the latest dialog. store and utm are the market-link prefix and referrer suffix, so an expected
 * link is prefix, then package, then suffix.
 */
package com.ixletra.whatsappweb

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.Looper
import app.orientation.OrientationSetting
import app.prefs.PreferenceStore
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.ixletra.whatsappweb.settings.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeSmallActionsTest {
    /**
     * Runs every main-looper task due within the next two seconds of fake time. Unlike idleApp, it
     * gives background threads no real time to post back.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    private fun home() = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }
    /**
     * Pops the next started intent, or gives null when nothing was started.
     */
    private fun started(a: MainActivity) = shadowOf(a).nextStartedActivity
    private val store = "market://details?id="
    private val utm = "&referrer=utm_source%3Dcom.ixletra.whatsappweb%26utm_campaign%3Dweb_home"

    @Test
    fun rotateButtonTurnsOpenAndLaterScreens() {
        val main = home()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, main.requestedOrientation)
        // The rotate button changes the app-wide orientation, not just this screen's.
        main.binding.cameraButton.performClick()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, main.requestedOrientation)
        // A screen created after the tap already starts landscape.
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, settings.requestedOrientation)
        // The second tap also reaches the settings screen that is already open, turning it back to
        // portrait.
        main.binding.cameraButton.performClick()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, settings.requestedOrientation)
    }

    @Test
    fun shareAppCarriesTheStoreAddress() {
        val main = home()
        main.binding.subtitleText.performClick()
        // The share tap starts a chooser; the send intent itself travels in the chooser's
        // EXTRA_INTENT.
        val send = started(main).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("text/plain", send.type)
        assertEquals(main.getString(R.string.share_tips) + "\nhttps://play.google.com/store/apps/details?id=com.ixletra.whatsappweb",
            send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun promotedAppsOpenTheirStorePageWithUtm() {
        val main = home()
        main.binding.settingsFunction.performClick()
        assertEquals(store + "com.bravo.whatsapp.status.saver.download" + utm, started(main).dataString)
        // This tile's link has nothing between the prefix and the referrer, so the expected data
        // is just store + utm.
        main.binding.contentLayout.performClick()
        assertEquals(store + utm, started(main).dataString)
    }

    @Test
    fun installedPromotedAppIsLaunchedAndWebStoreIsTheFallback() {
        val main = home()
        val pm = shadowOf(main.packageManager)
        val pkg = "com.bravo.whatsapp.status.saver.download"
        // Registering a launcher activity under the promoted package makes it count as installed,
        // so the tap launches it instead of opening the store.
        pm.addActivityIfNotPresent(ComponentName(pkg, "$pkg.Main"))
        pm.addIntentFilterForActivity(ComponentName(pkg, "$pkg.Main"),
            IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        main.binding.settingsFunction.performClick()
        assertEquals(ComponentName(pkg, "$pkg.Main"), started(main).component)
        // Without a market app the web store opens.
        shadowOf(main.application).checkActivities(true)
        pm.addActivityIfNotPresent(ComponentName("web", "Browser"))
        pm.addIntentFilterForActivity(ComponentName("web", "Browser"),
            IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("https") })
        main.binding.contentLayout.performClick()
        // The fallback keeps the same empty package and utm suffix, now under the web store
        // address.
        assertEquals("https://play.google.com/store/apps/details?id=$utm", started(main).dataString)
    }

    @Test
    fun rateOpensTheStorePageOnce() {
        val main = home()
        main.binding.toolbar.binding.ivHelp.performClick()
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        // Confirming opens the app's own store page and records HAS_RATED in the shared
        // preferences.
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
        assertEquals(store + "com.ixletra.whatsappweb", started(main).dataString)
        assertTrue(PreferenceStore.getInstance().preferences.getBoolean("HAS_RATED", false))
        // The result of request 1 asks again while RATE_DIALOG_SHOW_COUNT is 0.
        main.onActivityResult(1, 0, null)
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        assertEquals(store + "com.ixletra.whatsappweb", started(main).dataString)
    }

    @Test
    fun rateIsNotAskedTwice() {
        val main = home()
        // With guideShown set, the help tap shows no dialog. The flag is static, so it is cleared
        // at the end of the test.
        OrientationSetting.guideShown = true
        main.binding.toolbar.binding.ivHelp.performClick()
        assertNull(ShadowDialog.getLatestDialog())
        // commit writes synchronously, so onActivityResult on the next line already sees a count
        // of 1 and asks nothing.
        PreferenceStore.getInstance().preferences.edit().putInt("RATE_DIALOG_SHOW_COUNT", 1).commit()
        main.onActivityResult(1, 0, null)
        assertNull(ShadowDialog.getLatestDialog())
        OrientationSetting.guideShown = false
    }

    @Test
    fun storageGuideOpensAfterADenialAndClosesOnTap() {
        val main = home()
        // Request code 5 with the storage permission denied makes the web fragment open the guide
        // after a posted step, hence the idle before reading the intent.
        main.webFragment.onRequestPermissionsResult(5, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
            intArrayOf(PackageManager.PERMISSION_DENIED))
        idle()
        val open = started(main)
        assertEquals(PermissionStorageGuideActivity::class.java.name, open.component!!.className)
        val guide = Robolectric.buildActivity(PermissionStorageGuideActivity::class.java, open).setup().get()
        assertFalse(guide.isFinishing)
        // Any tap on the guide's root view closes it.
        guide.binding.root.performClick()
        assertTrue(guide.isFinishing)
    }
}
