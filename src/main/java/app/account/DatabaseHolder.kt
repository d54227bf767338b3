/*
 * Holds one LitePal database that registers the FileData table, and switches LitePal to it. The
 * name-taking constructor creates and activates it at once, while the empty constructor leaves
 * creation to useDatabase.
 */
package app.account

import com.ixletra.whatsappweb.data.db.FileData
import org.litepal.LitePal
import org.litepal.LitePalDB

class DatabaseHolder {
    private var dbName: String? = null
    private var database: LitePalDB? = null
    constructor() {}
    constructor(name: String) {
        dbName = name
        createDatabase();
    }

    val isReady: Boolean
    get() = database != null

    // Creates a new database for dbName and switches LitePal to it.
    fun createDatabase() {
        database = LitePalDB(dbName, 1)
        database!!.addClassName(FileData::class.java.name)
        LitePal.use(database!!)
    }

    /**
     * Builds the database on first call, then makes it LitePal's active database again.
     */
    fun useDatabase() {
        if (database == null) {
            createDatabase()
        }
        LitePal.use(database!!)
    }
}
