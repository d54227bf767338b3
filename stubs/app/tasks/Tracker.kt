// Stand-in for a library's event tracker (obfuscated in the original): its store and drop log.
package app.tasks

import app.events.EventStore

interface Tracker {
    val store: EventStore
    val eventLog: EventStore
}
