/*
 * Checks a repeated-tap guard keyed on a view id and the last tap time, the dp-to-pixel
 * conversion, and the text format of durations.
 */
package app.util2

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class MiscUtilsTest {
    @Test
    fun aSecondTapOnTheSameViewWithin300msIsARepeat() {
        // Resets the shared last id, so the first tap below is never taken as a repeat of an
        // earlier tap.
        MiscUtils.lastTapId = -1
        assertFalse(MiscUtils.isRepeatedTap(7))
        assertTrue(MiscUtils.isRepeatedTap(7))
        // A different id is not a repeat, and it becomes the new last id.
        assertFalse(MiscUtils.isRepeatedTap(8))
        // Moving the last time back 300 ms lets the window run out, so the same id counts as new
        // again.
        MiscUtils.lastTapTime -= 300
        assertFalse(MiscUtils.isRepeatedTap(8))
        assertTrue(MiscUtils.isRepeatedTap(8))
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    fun dpScaleWithTheScreenDensity() {
        // xxhdpi has a density of 3, so 10 dp is 30 px and 2.5 dp is 7.5 px.
        assertEquals(30, MiscUtils.dipToPxInt(10))
        assertEquals(7.5f, MiscUtils.dipToPx(2.5f), 0f)
    }

    @Test
    fun durationsReadAsMinutesAndSecondsAndHoursFromAnHourOn() {
        // 999 ms rounds down to 00:00. Hours appear only from 3600 s on, without padding, so 3725
        // s becomes 1:02:05.
        assertEquals(listOf("00:00", "01:05", "59:59", "1:02:05"),
            listOf(999L, 65_000L, 3_599_000L, 3_725_000L).map { MiscUtils.formatDuration(it) })
    }
}
