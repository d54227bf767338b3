/*
 * Writes an int, a string and a raw boolean through one PreferenceStore. It then reads them back
 * through getInstance() and through app.getBoolean, so all three must share one preferences file.
 */
package app.prefs

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PreferenceStoreTest {
    @Test
    fun eachTypeSurvivesANewInstance() {
        val app = RuntimeEnvironment.getApplication()
        PreferenceStore(app).apply {
            // putInt takes the value before the key, the reverse of the getters' order.
            putInt(2, "SCREEN_ROTATION")
            putString("lang", "de")
            // apply() is enough here, because reads in the same process see the in-memory value at
            // once.
            prefs.edit().putBoolean("dark", true).apply()
        }
        val again = PreferenceStore.getInstance()
        assertEquals(2, again.getInt("SCREEN_ROTATION", 1))
        assertEquals("de", again.getString("lang", ""))
        assertTrue(app.getBoolean("dark", false))
    }
}
