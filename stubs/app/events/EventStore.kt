// Stand-in for a library's event store (obfuscated in the original): the calls the code makes on
// it. No part of the app creates one.
package app.events

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import app.encoding.EventFilter
import app.errors.DroppedEvent

interface EventStore {
    val config: Config

    fun query(db: SQLiteDatabase, filter: EventFilter, limit: Int): MutableList<StoredEvent>

    fun loadEvents(filter: EventFilter?): Any?

    fun recordDropped(count: Long, reason: DroppedEvent.ErrorCode, key: String)

    interface Config {
        fun maxCount(): Int
    }

    /** Work done on an open database or cursor. */
    fun interface DbFunction {
        fun apply(query: Any?): Any?
    }

    /** One metadata row of an event. */
    class Entry(@JvmField val name: String, @JvmField val value: String)

    companion object {
        /** Hands cursor to reader, then closes it. */
        @JvmStatic
        fun readMetadata(cursor: Cursor, reader: DbFunction): Any? = cursor.use { reader.apply(it) }
    }
}
