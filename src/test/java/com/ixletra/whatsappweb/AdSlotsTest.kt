/*
 * Checks where the app's ads appear and when they are hidden. Each test starts from freshAds, so
 * the process-wide AdManager state and MainActivity.pageState begin clean. It builds the home
 * screen with home(), then drives taps and back presses through its binding. It reads the intents
 * that were started and the latest dialog shown. showsAd walks a view tree looking for a visible
 * TextView that reads "Ad", which is how an unpaid slot is recognised. The paid test stores a
 * purchase first and expects every slot to be GONE.
 */
package com.ixletra.whatsappweb

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ads2.AdManager
import app.ads2.ExitAdDialog
import app.ads2.LoadingDialog
import app.ads2.NativeAdContainer
import com.ixletra.whatsappweb.chat.DirectChatActivity
import com.ixletra.whatsappweb.multiples.MultiEntryActivity
import com.ixletra.whatsappweb.settings.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AdSlotsTest {
    @Before
    fun setUp() = freshAds()

    /**
     * Builds MainActivity through its full lifecycle, then lets the app's posted and background
     * work finish before handing it back.
     */
    private fun home(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idleApp() }

    /** Whether the slot shows the stand-in's placeholder, the word "Ad". */
    private fun showsAd(v: View): Boolean = v.isShown && when (v) {
        is TextView -> v.text.toString() == "Ad"
        is ViewGroup -> (0 until v.childCount).any { showsAd(v.getChildAt(it)) }
        else -> false
    }

    /**
     * Pops the next started intent, so each call sees a later one. The peekNextStartedActivity
     * conditions passed to idleApp leave the intent in the queue for this call.
     */
    private fun next(from: MainActivity): Intent = shadowOf(from).nextStartedActivity

    @Test
    fun unpaidSlotsShowThePlaceholderAd() {
        val main = home()
        assertTrue(showsAd(main.binding.bannerAd))
        main.binding.moreFunction.performClick()
        idleApp()
        assertTrue(showsAd(main.binding.nativeAd))
        main.binding.backButton.performClick()
        // The settings screen is built from the last intent the home page started, so it must be
        // taken before the login tap queues another.
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, next(main)).setup().get()
        main.binding.loginFunction.performClick()
        // The login tap starts its screen only after some background work, so idling stops as soon
        // as an intent is queued.
        idleApp { shadowOf(main).peekNextStartedActivity() != null }
        val accounts = Robolectric.buildActivity(MultiEntryActivity::class.java, next(main)).setup().get()
        idleApp()
        // The other screens' slots are checked only after idling, once their ad content has
        // settled.
        assertTrue(showsAd(settings.binding.adBanner))
        // The placeholder has no star rating, so the native ad shows no rating bar.
        assertFalse((settings.binding.adBanner.bannerAd as NativeAdContainer).ratingBar.isShown)
        assertTrue(showsAd(accounts.binding.ad))
    }

    @Test
    fun tileInterstitialShowsOnEverySecondTapThenTheScreenOpens() {
        val main = home()
        main.binding.scanFunction.performClick()
        assertNull(ShadowDialog.getLatestDialog())
        // The first tap goes straight to the chat screen with no loading dialog; the ad only comes
        // on the second tap.
        assertEquals(DirectChatActivity::class.java.name, next(main).component!!.className)

        // Kept so its identity can be compared after the ad has been shown.
        val ad = AdManager.splashState.interstitialAd
        main.binding.scanFunction.performClick()
        assertTrue(ShadowDialog.getLatestDialog() is LoadingDialog)
        // While the loading dialog is up, nothing has been started yet.
        assertNull(shadowOf(main).nextStartedActivity)
        idleApp { shadowOf(main).peekNextStartedActivity() != null }
        // The shown ad is used up and a new one is loaded.
        assertNotSame(ad, AdManager.splashState.interstitialAd)
        assertEquals(DirectChatActivity::class.java.name, next(main).component!!.className)
    }

    @Test
    fun backOnTheHomePageShowsTheExitAdThenLeaves() {
        val main = home()
        main.binding.moreFunction.performClick()
        // moreFunction moved the page to 2, so the first back only returns to page 1 without
        // finishing.
        main.onBackPressed()
        assertEquals(1, MainActivity.pageState)
        assertFalse(main.isFinishing)
        // On the home page, back shows the exit dialog and finishes the activity in the same step,
        // with the dialog left showing.
        main.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is ExitAdDialog && dialog.isShowing)
        assertTrue(main.isFinishing)
    }

    @Test
    fun paidHidesTheSlotsTheTileAdAndTheExitAd() {
        // Stored before the home screen is built, so the screen starts out in the paid state.
        storePaidPurchase()
        val main = home()
        listOf(main.binding.bannerAd, main.binding.nativeAd, main.binding.footerAd).forEach {
            assertEquals(View.GONE, it.visibility)
        }
        // pageState must already be 2 straight after each click, which shows that no tile ad held
        // up the move, on either the first or second tap.
        repeat(2) {
            main.binding.moreFunction.performClick()
            assertEquals(2, MainActivity.pageState)
            main.onBackPressed()
        }
        // From page 1, back finishes the activity with no exit dialog at all.
        main.onBackPressed()
        assertNull(ShadowDialog.getLatestDialog())
        assertTrue(main.isFinishing)
    }
}
