/*
 * Robolectric tests cover the settings screen's actions. These include choosing a rotation mode
 * and how it is stored, applied and restored after a restart, and the share, feedback and
 * more-apps intents with their fallback toasts. They also cover the policy dialog's WebView, the
 * config screen's restart and the exit ad on back. chooseRotation checks an item in the rotation
 * MaterialDialog, confirms it and idles two seconds of looper time so posted work runs. Results
 * are read from PreferenceStore, from each activity's requestedOrientation and from the intents
 * the shadows record.
 */
package com.ixletra.whatsappweb.settings

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Looper
import android.provider.Settings
import android.webkit.WebView
import android.widget.FrameLayout
import app.ads2.AdManager
import app.orientation.OrientationSetting
import app.prefs.PreferenceStore
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.list.checkItem
import com.afollestad.materialdialogs.list.isItemChecked
import com.ixletra.whatsappweb.App
import com.ixletra.whatsappweb.LauncherActivity
import com.ixletra.whatsappweb.MainActivity
import com.ixletra.whatsappweb.R
import com.ixletra.whatsappweb.config.ConfigActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SettingsActionsTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    private fun settings() = Robolectric.buildActivity(SettingsActivity::class.java).setup().get().also { idle() }
    /**
     * Pops one recorded intent, so consecutive calls return consecutive starts.
     */
    private fun started(s: SettingsActivity) = shadowOf(s).nextStartedActivity

    /** Picks list item [index] in the horizontal-screen dialog and confirms it. */
    private fun chooseRotation(s: SettingsActivity, index: Int) {
        s.binding.rotationDivider.performClick()
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        dialog.checkItem(index)
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
        idle()
    }

    @Test
    fun rotationChoiceIsStoredAppliedAndKeptAfterRestart() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        main.binding.backButton.performClick()
        val open = shadowOf(main).nextStartedActivity
        assertEquals(SettingsActivity::class.java.name, open.component!!.className)
        val controller = Robolectric.buildActivity(SettingsActivity::class.java, open).setup()
        val s = controller.get()
        chooseRotation(s, 1)
        // Kept so the test can check it is released after the configuration change.
        val oldAd = s.binding.adBanner.bannerAd!!
        // The system answers with a configuration change; the screen binds its views anew.
        RuntimeEnvironment.setQualifiers("+land")
        // Pushes the landscape configuration into the running activity, which binds its views
        // again.
        controller.configurationChange(s.resources.configuration.apply { orientation = android.content.res.Configuration.ORIENTATION_LANDSCAPE })
        idle()
        // The old banner's ad is released; the new banner has its own.
        assertNull(oldAd.activity)
        assertNotSame(oldAd, s.binding.adBanner.bannerAd)
        // The stored value is not the list index: index 1 is stored as 2, index 2 as 4 and index 0
        // as 1, as rotationRules shows.
        assertEquals(2, PreferenceStore.getInstance().getInt("SCREEN_ROTATION", -1))
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, s.requestedOrientation)
        // The main screen, still alive, takes the landscape request as well.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, main.requestedOrientation)
        assertEquals(s.getString(R.string.always_on), s.binding.rotationNowText.text)
        // A new start of the app reads the stored choice back before any screen opens.
        OrientationSetting.rotationMode = 1
        OrientationSetting.defaultOrientation = 4
        (RuntimeEnvironment.getApplication() as App).onCreate()
        val again = settings()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, again.requestedOrientation)
        assertEquals(again.getString(R.string.always_on), again.binding.rotationNowText.text)
    }

    @Test
    fun rotationRules() {
        val s = settings()
        // The current choice is preselected; confirmed unchanged, it is not saved.
        s.binding.rotationDivider.performClick()
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        // On a fresh start the first item is preselected.
        assertTrue(dialog.isItemChecked(0))
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
        // Confirming the unchanged choice writes nothing.
        assertFalse(PreferenceStore.getInstance().preferences.contains("SCREEN_ROTATION"))
        chooseRotation(s, 2)
        assertEquals(4, PreferenceStore.getInstance().getInt("SCREEN_ROTATION", -1))
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, s.requestedOrientation)
        // Picks landscape first, so the follow-phone choice below has a fixed orientation to keep.
        chooseRotation(s, 1)
        // Follow phone keeps the last fixed orientation while the system auto-rotate is off ...
        chooseRotation(s, 0)
        assertEquals(1, PreferenceStore.getInstance().getInt("SCREEN_ROTATION", -1))
        assertEquals(s.getString(R.string.follow_phone_settings), s.binding.rotationNowText.text)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, s.requestedOrientation)
        // ... and frees the screen once it is switched on.
        Settings.System.putInt(s.contentResolver, Settings.System.ACCELEROMETER_ROTATION, 1)
        // The settings observer is called by hand after writing ACCELEROMETER_ROTATION; it rereads
        // the value and frees the orientation. .value creates the lazy observer if needed.
        s.observerLazy.value.onChange(false)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, s.requestedOrientation)
    }

    @Test
    fun shareFeedbackAndMoreAppsIntents() {
        val s = settings()
        s.binding.shareDivider.performClick()
        val send = started(s).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // The subject is the app name, and the text is the share tips, a newline and the store
        // page of this package.
        assertEquals(s.getString(R.string.app_name), send.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals(s.getString(R.string.share_tips) + "\nhttps://play.google.com/store/apps/details?id=com.ixletra.whatsappweb",
            send.getStringExtra(Intent.EXTRA_TEXT))
        s.binding.feedbackDivider.performClick()
        val mail = started(s)
        assertEquals("mailto:feedback@app.example", mail.dataString)
        // The subject carries the package name and the version name.
        assertEquals("Feedback for com.ixletra.whatsappweb, app version is 1.0", mail.getStringExtra(Intent.EXTRA_SUBJECT))
        s.binding.moreDivider.performClick()
        // More apps opens a market search URI.
        assertEquals("market://search?q=pub:SampleStudio", started(s).dataString)
    }

    @Test
    fun withoutMailOrStoreAppATipShows() {
        val s = settings()
        // With checkActivities on, starting an intent that no activity resolves throws, so both
        // buttons fall back to their toasts.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        s.binding.feedbackDivider.performClick()
        assertEquals(s.getString(R.string.droid_no_email), ShadowToast.getTextOfLatestToast())
        s.binding.moreDivider.performClick()
        assertEquals(s.getString(R.string.droid_gp_need), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun policyOpensItsAddress() {
        val s = settings()
        s.binding.privacyDivider.performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // The policy WebView is the first child of the dialog's custom frame.
        val web = dialog.findViewById<FrameLayout>(androidx.appcompat.R.id.custom).getChildAt(0) as WebView
        assertEquals("https://app-info.example/home", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun configScreenRestartRelaunchesTheLauncher() {
        val s = settings()
        // A long press on the title opens the config screen.
        s.binding.titleText.performLongClick()
        val open = started(s)
        val config = Robolectric.buildActivity(ConfigActivity::class.java, open).setup().get()
        // The restart ends the process after the relaunch; the test JVM refuses that exit.
        var exited = false
        // This manager allows everything but exit, which it records and refuses by throwing, so
        // the test JVM survives; finally removes it again.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: java.security.Permission?) {}
            override fun checkExit(status: Int) { exited = true; throw SecurityException() }
        })
        try { config.binding.button.performClick() } catch (e: SecurityException) { } finally { System.setSecurityManager(null) }
        val relaunch = shadowOf(config).nextStartedActivity
        assertEquals(LauncherActivity::class.java.name, relaunch.component!!.className)
        // Only these two flags are compared, and others may also be set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK,
            relaunch.flags and (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        assertTrue(exited)
    }

    @Test
    fun backShowsTheExitAdThenCloses() {
        val s = settings()
        // An exit interstitial is already loaded once setup has idled.
        assertTrue(AdManager.exitState.interstitialAd != null)
        s.onBackPressed()
        assertTrue(AdManager.exitState.isShowing)
        // Back shows the ad first instead of finishing, and the screen finishes only after the
        // looper runs.
        assertFalse(s.isFinishing)
        idle()
        assertTrue(s.isFinishing)
    }
}
