/*
 * Checks the video guide from the home dialog's watch-video row through play, pause, resume and a
 * seek. settle idles the main looper in 100 ms steps, with short real sleeps so the player's
 * background work can post back. Given a condition, it stops as soon as the condition holds, up to
 * 100 rounds; without one it runs five.
 */
package com.ixletra.whatsappweb

import android.os.Looper
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class VideoGuideTest {
    private fun settle(until: (() -> Boolean)? = null) = repeat(if (until == null) 5 else 100) {
        if (until?.invoke() == true) return
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(10)
    }

    @Test
    fun guideOpensFromTheDialogPlaysPausesResumesAndSeeks() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The web fragment is attached after setup, so its link is clicked only once the fragment
        // is added.
        settle { main.webFragment.isAdded }
        main.webFragment.mBinding.linkText.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.cl_watch_video).performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(VideoGuideActivity::class.java.name, intent.component!!.className)

        val guide = Robolectric.buildActivity(VideoGuideActivity::class.java, intent).setup().get()
        val player = guide.player
        // Playback is taken as running once j() reports 3 and the position has moved past zero.
        settle { player.j() == 3 && player.currentPosition > 0 }
        assertTrue(guide.isPlaying && player.d())
        guide.binding.ivVideoCtrl.performClick(); settle()
        assertFalse(guide.isPlaying || player.d())
        val paused = player.currentPosition
        guide.binding.ivVideoCtrlSmall.performClick()
        // Resuming is proven by the position moving beyond where playback was paused.
        settle { player.currentPosition > paused }
        assertTrue(guide.isPlaying && player.d())

        val bar = guide.binding.sbProgress
        val seek = shadowOf(bar).onSeekBarChangeListener
        // The seek goes through the listener's start and stop callbacks, as a drag would, with
        // progress set in between.
        seek.onStartTrackingTouch(bar); bar.progress = 50; seek.onStopTrackingTouch(bar)
        settle { player.j() == 3 }
        assertTrue(player.currentPosition in 20_000L..21_000L)
        assertTrue(guide.isPlaying && player.d())
    }
}
