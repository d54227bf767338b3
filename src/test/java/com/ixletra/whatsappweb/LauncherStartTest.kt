/*
 * Holds the package's shared test helpers along with checks of app start-up. freshAds resets the
 * process-wide ad state. storePaidPurchase writes a purchase the way the billing sync does, then
 * waits for the premium gate. The tests start LauncherActivity from the package's real launch
 * intent, follow it to MainActivity and walk the first-run guide and page changes. They also check
 * that the launch counter stops at three and that the five billing gates flip together.
 */
package com.ixletra.whatsappweb

import android.content.pm.ActivityInfo
import android.os.Looper
import app.ads2.AdManager
import app.billing.BillingManager
import app.orientation.OrientationSetting
import app.prefs.PreferenceStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import store.PurchaseMessage
import java.time.Duration
import kotlin.concurrent.thread

/** Settles the main looper and the background work (Room, ads) the app posts back to it. */
fun idleApp(until: () -> Boolean = { false }) {
    // At most 30 rounds, each 200 ms of fake time followed by a 20 ms real sleep so background
    // threads can post back. until() ends the wait early; if it never holds, the loop simply runs
    // out, so callers assert afterwards.
    for (i in 0 until 30) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        if (until()) return
        Thread.sleep(20)
    }
}

/** AdManager lives as long as the process, so each test starts it as a new process would. */
fun freshAds() {
    // Both interstitial states drop their ad and flags, so no test inherits an ad that is loaded,
    // loading or showing.
    listOf(AdManager.mainState, AdManager.splashState).forEach {
        it.interstitialAd = null; it.loading = false; it.isShowing = false
    }
    // The placement counter and the global showing flag go back to their first-launch values.
    AdManager.splashPlacement.count = 0
    AdManager.isShowing = false
    // pageState is static on MainActivity, so it is set back to the home page, 1.
    MainActivity.pageState = 1
}

/** Stores a purchase in the billing cache, as the billing sync does, and waits for the gates. */
fun storePaidPurchase() {
    // The DAO call runs on its own thread and is joined, because Room refuses main-thread queries
    // by default. The premium gate is then awaited through the main looper.
    thread {
        BillingManager.getInstance().db.subscriptionDao()
            .send(PurchaseMessage().apply { key = "premium"; productId = "premium" })
    }.join()
    idleApp { BillingManager.getInstance().isPremium }
}

@RunWith(RobolectricTestRunner::class)
class LauncherStartTest {
    @Before
    fun setUp() = freshAds()

    /** Starts the launcher as Android does, in the orientation its manifest entry asks for. */
    private fun launcher(): ActivityController<LauncherActivity> {
        val app = RuntimeEnvironment.getApplication()
        // Resolved through the package manager, so the test starts whatever activity the launcher
        // entry names.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val controller = Robolectric.buildActivity(LauncherActivity::class.java, intent)
        // Set on the activity before setup, so onCreate already sees that orientation.
        controller.get().requestedOrientation =
            app.packageManager.getActivityInfo(intent.component!!, 0).screenOrientation
        return controller.setup()
    }

    @Test
    fun launcherOpensTheHomePageOnceTheAdIsLoaded() {
        val launcher = launcher().get()
        assertTrue(launcher.isOrientationAllowed)
        // 300 ms of fake time is enough for the launcher's first check to find the ad loaded and
        // start the home page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        // The stand-in's interstitial loads at once, so the first poll goes on.
        val next = shadowOf(launcher).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(launcher.isFinishing)

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        idleApp()
        assertEquals(0, AdManager.loadState.status)
        val b = main.binding
        assertTrue(b.scanLayout.isShown)
        assertFalse(b.toolLayout.isShown)
        // Each tile must be visible and laid out with a real height, not collapsed to zero.
        listOf(b.moreFunction, b.scanFunction, b.loginFunction, b.settingsFunction).forEach {
            assertTrue(it.isShown && it.height > 0)
        }
        // The first-run guide highlights the web tile; a tap there closes it and goes on.
        assertFalse(b.titleText.isShown || b.sideImage.isShown)
        assertTrue(b.webGuide.isShown && b.webGuide.vBgEntry.isShown)
        b.webGuide.vBgEntry.performClick()
        idleApp()
        assertFalse(b.webGuide.isShown)
        // Closing the guide moves pageState to 2.
        assertEquals(2, MainActivity.pageState)
        // The privacy page's Continue opens the web page, where the voice button shows.
        assertFalse(b.sideImage.isShown)
        assertTrue(b.titleText.isShown)
        b.titleText.performClick()
        assertEquals(3, MainActivity.pageState)
        assertTrue(b.adContainer.isShown && b.sideImage.isShown)
        assertFalse(b.scanLayout.isShown || b.toolLayout.isShown)
        // Back returns to the home page, which is free of the voice button again.
        main.onBackPressed()
        assertTrue(b.scanLayout.isShown)
        assertFalse(b.sideImage.isShown)
    }

    @Test
    fun launchCounterStopsAtThreeAndThenTheWebFooterLoads() {
        // Each create() acts as a fresh launch. PREF_SHOW_MAIN_BANNER_COUNT goes 1, 2, 3 and then
        // stays at 3.
        val counts = (1..4).map {
            Robolectric.buildActivity(LauncherActivity::class.java).create()
            PreferenceStore.get().getInt("PREF_SHOW_MAIN_BANNER_COUNT", -1)
        }
        assertEquals(listOf(1, 2, 3, 3), counts)
        assertEquals(3, App.mainBannerCount)
        // mainBannerCount takes effect while each MainActivity is set up. Setting it to 2, then 3,
        // around the two builds gives one page below the threshold and one at it.
        App.mainBannerCount = 2
        val before = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        App.mainBannerCount = 3
        val after = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleApp()
        assertFalse(before.binding.footerAd.isAdLoaded())
        assertTrue(after.binding.footerAd.isAdLoaded())
    }

    @Test
    fun portraitSettingOpensHomeWhileTheScreenIsStillLandscape() {
        OrientationSetting.rotationMode = 4
        OrientationSetting.defaultOrientation = 4
        // Makes the emulated device landscape while the setting asks for portrait. The launcher
        // must still request portrait and be allowed to go on.
        RuntimeEnvironment.setQualifiers("+land")
        val launcher = launcher().get()
        idleApp()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, launcher.requestedOrientation)
        assertTrue(launcher.isOrientationAllowed)
        assertEquals(MainActivity::class.java.name, shadowOf(launcher).nextStartedActivity.component!!.className)
    }

    @Test
    fun premiumGatesAreClosedUnpaidAndOpenWithAStoredPurchase() {
        val billing = BillingManager.getInstance()
        idleApp()
        // A lambda, so each call reads all five gates afresh.
        val gates = { listOf(billing.isPremium, billing.isSubscribed, billing.isReady, billing.isSubscriptionReady, billing.isSubscriptionValid) }
        // With nothing stored yet, all five gates start false.
        assertEquals(List(5) { false }, gates())
        storePaidPurchase()
        assertEquals(List(5) { true }, gates())
    }
}
