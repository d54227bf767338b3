/*
 * Forwards analytics events to DialogHelpers in two forms: as JvmStatic members for Java callers
 * and as top-level functions for Kotlin, each logging an id alone or with one value.
 */
package analytics

import app.util3.DialogHelpers

/** Analytics events, logged through DialogHelpers' UMeng calls. */
object EventLogger {
    @JvmStatic
    fun logEvent(eventId: String) = DialogHelpers.logEvent(eventId)

    @JvmStatic
    fun logEvent(eventId: String, value: String) = DialogHelpers.logEventWithValue(eventId, value)
}

fun logEvent(eventId: String) = DialogHelpers.logEvent(eventId)

fun logEventWithValue(eventId: String, value: String) = DialogHelpers.logEventWithValue(eventId, value)
