/*
 * Reads and writes the purchase_message table with raw SQL on the Room database. Writes run in
 * runInTransaction on the writable database. The two observe methods use Room's invalidation
 * tracker, so their LiveData runs its query again whenever the table changes while it is observed.
 * CREATE holds the schema those queries assume.
 */
package store

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.lifecycle.LiveData
import androidx.room.RoomDatabase

/** The stored purchases of LocalBillingDb (its subscriptionDao). */
class ResponseChannel(private val db: RoomDatabase) {

    /** Stores message, replacing any row under the same key. */
    fun send(message: PurchaseMessage) {
        val values = ContentValues()
        values.put("key", message.key)
        values.put("productId", message.productId)
        values.put("orderId", message.orderId)
        values.put("purchaseToken", message.purchaseToken)
        // CONFLICT_REPLACE deletes the row with the same key and inserts a new one, so a replaced
        // purchase gets a new rowid and sorts as newest.
        db.runInTransaction(Runnable {
            db.openHelper.writableDatabase.insert(TABLE, SQLiteDatabase.CONFLICT_REPLACE, values)
        })
    }

    /** Drops the stored purchases of productId. */
    fun remove(productId: String) {
        db.runInTransaction(Runnable {
            // Removes every row of productId whatever its key; when no row matches, the table is
            // left unchanged.
            db.openHelper.writableDatabase.delete(TABLE, "productId = ?", arrayOf(productId))
        })
    }

    /** The number of stored purchases, updated on every change. */
    fun observeAll(): LiveData<Int> = db.invalidationTracker.createLiveData(arrayOf(TABLE), false) {
        // COUNT(*) always returns one row, so an empty table gives 0; the moveToFirst guard also
        // falls back to 0.
        db.query("SELECT COUNT(*) FROM $TABLE", null).use { if (it.moveToFirst()) it.getInt(0) else 0 }
    }

    /** The stored purchases, newest first. */
    fun observeLatest(): LiveData<List<PurchaseMessage>> =
        db.invalidationTracker.createLiveData(arrayOf(TABLE), false) {
            // rowid grows with each insert, so descending rowid lists the newest first, replaced
            // rows included.
            db.query("SELECT key, productId, orderId, purchaseToken FROM $TABLE ORDER BY rowid DESC", null).use { c ->
                val list = ArrayList<PurchaseMessage>()
                while (c.moveToNext()) {
                    val message = PurchaseMessage()
                    message.key = c.getString(0)
                    message.productId = c.getString(1)
                    message.orderId = c.getString(2)
                    message.purchaseToken = c.getString(3)
                    list.add(message)
                }
                list
            }
        }

    companion object {
        const val TABLE = "purchase_message"
        const val CREATE = "CREATE TABLE IF NOT EXISTS purchase_message (key TEXT NOT NULL PRIMARY KEY, " +
            "productId TEXT, orderId TEXT, purchaseToken TEXT)"
    }
}
