/*
 * Seeds the stored session set before SessionManager is created, because its constructor reads the
 * set and writes it back trimmed. findSession is expected to return the latest session that
 * started at or before the given time, and null when the time is before the earliest one.
 */
package app.ads

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import settings.AppPrefs
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class SessionManagerTest {
    @Test
    fun keepsTheTenLatestSessionsAndFindsTheOneATimeFallsIn() {
        // The entries are "time/uuid" for times 10 to 100, the one at 20 has no uuid, and one more
        // entry has no numeric time.
        val stored = (1..10).map { "${it * 10}/${if (it == 2) "" else UUID(0, it.toLong())}" } + "bad/entry"
        AppPrefs.prefs.edit().putStringSet("sessions", stored.toSet()).commit()
        val manager = SessionManager()
        // Eleven entries went in. The malformed one and the oldest are gone, and the new session
        // takes a place, which leaves ten.
        assertEquals(10, AppPrefs.prefs.getStringSet("sessions", null)!!.size)
        assertNull(manager.findSession(15)) // 10 was the oldest, dropped for the new one
        val second = manager.findSession(25)
        assertEquals(listOf(20L, null, 20L), listOf(second.timestamp, second.uuid, second.lastActive))
        assertEquals(UUID(0, 10), manager.findSession(100).uuid)
        // The current time falls in the session the manager has just started, and that session's
        // uuid is expected to be null.
        assertNull(manager.findSession(System.currentTimeMillis()).uuid)
    }
}
