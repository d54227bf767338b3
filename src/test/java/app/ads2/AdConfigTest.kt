/*
 * Pins how AdConfig turns ad unit ids into slots. An empty second id leaves that slot null, the
 * first slot allows three tries, and the third allows one try with the fallback flag set.
 */
package app.ads2

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdConfigTest {
    @Test
    fun emptyIdsLeaveSlotsEmptyAndTheThirdUnitIsTheOneTryFallback() {
        val config = AdConfig("first", "", "third", "home")
        assertEquals(3, config.primary.maxRetries)
        assertNull(config.secondary)
        assertEquals(1, config.tertiary.maxRetries)
        assertTrue(config.tertiary.useFallback)
        // With the two-argument form, a null id gives no primary slot at all.
        assertNull(AdConfig(null, "exit").primary)
    }
}
