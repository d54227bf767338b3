// Stand-in for the transport library's event store database helper under the name
// persistence.DatabaseOpenHelper: the database file name at schema version; the event store makes
// its own tables.
package persistence

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class DatabaseOpenHelper(context: Context, name: String, version: Int) : SQLiteOpenHelper(context, name, null, version) {
    /**
     * Builds no tables here, unlike the transport library's helper, whose onCreate creates the
     * event store's tables.
     */
    override fun onCreate(db: SQLiteDatabase) {}

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
}
