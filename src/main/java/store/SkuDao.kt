/*
 * Caches product details in product_details with raw SQL on the Room database. insert flattens the
 * offers map into one JSON object that maps each token to an array of offer objects, and read
 * rebuilds the map. Both must use the same field names, such as micros and currency. liveSkus uses
 * Room's invalidation tracker, so observers get a new list after each insert.
 */
package store

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import androidx.lifecycle.LiveData
import androidx.room.RoomDatabase
import app.model.OfferInfo
import org.json.JSONArray
import org.json.JSONObject

/** The cached product details of LocalBillingDb (its skuDao); offers are kept as JSON. */
class SkuDao(private val db: RoomDatabase) {

    /** Stores details, replacing the row of the same product. */
    fun insert(details: ProductDetails) {
        // Built even when offers is null, but stored only when the map is present.
        val offers = JSONObject()
        details.offers?.forEach { (token, list) ->
            val array = JSONArray()
            for (offer in list) {
                // Each OfferInfo becomes one object; JSONObject.put removes a key whose value is
                // null, so read uses optional getters for every field except micros.
                array.put(JSONObject().put("micros", offer.priceAmountMicros).put("currency", offer.priceCurrencyCode)
                    .put("price", offer.formattedPrice).put("period", offer.billingPeriod)
                    .put("recurrence", offer.recurrenceMode).put("tags", offer.offerTags?.let { JSONArray(it) })
                    .put("key", offer.key).put("productId", offer.productId))
            }
            // For example, a map with token A holding two phases becomes a JSON object with key A
            // and an array of two offer objects.
            offers.put(token.toString(), array)
        }
        val values = ContentValues()
        values.put("productId", details.productId)
        values.put("productType", details.productType)
        values.put("title", details.title)
        values.put("name", details.name)
        values.put("description", details.description)
        // A null map stores SQL NULL and reads back as null; an empty map stores an empty JSON
        // object and reads back as an empty map.
        values.put("offers", if (details.offers == null) null else offers.toString())
        values.put("fetchedAt", details.fetchedAt)
        // The Boolean is stored as 1 or 0 in the INTEGER column.
        values.put("valid", details.valid)
        db.runInTransaction(Runnable {
            // REPLACE on the productId primary key turns insert into an insert-or-update.
            db.openHelper.writableDatabase.insert(TABLE, SQLiteDatabase.CONFLICT_REPLACE, values)
        })
    }

    /** All cached product details, updated on every change. */
    fun liveSkus(): LiveData<List<ProductDetails>> = db.invalidationTracker.createLiveData(arrayOf(TABLE), false) {
        // Column order here fixes the indexes used in read, so the two must change together.
        db.query("SELECT productId, productType, title, name, description, offers, fetchedAt, valid FROM $TABLE", null)
            .use { c ->
                val list = ArrayList<ProductDetails>()
                while (c.moveToNext()) list.add(read(c))
                list
            }
    }

    /**
     * Fills the plain columns first, so an early return below still yields a complete row.
     */
    private fun read(c: Cursor): ProductDetails {
        val details = ProductDetails()
        details.productId = c.getString(0)
        details.productType = c.getString(1)
        details.title = c.getString(2)
        details.name = c.getString(3)
        details.description = c.getString(4)
        details.fetchedAt = c.getLong(6)
        details.valid = c.getInt(7) != 0
        // A null offers column returns early and leaves offers null, matching what insert stores
        // for a null map.
        val json = c.getString(5) ?: return details
        val offers = JSONObject(json)
        val map = HashMap<String?, List<OfferInfo>>()
        for (token in offers.keys()) {
            val array = offers.getJSONArray(token)
            map[token] = (0 until array.length()).map { i ->
                val o = array.getJSONObject(i)
                val offer = OfferInfo()
                // getLong throws when micros is missing; every other offer field is optional.
                offer.priceAmountMicros = o.getLong("micros")
                // With a null fallback, an absent key gives null, matching the keys that insert
                // dropped for null values.
                offer.priceCurrencyCode = o.optString("currency", null)
                offer.formattedPrice = o.optString("price", null)
                offer.billingPeriod = o.optString("period", null)
                // A missing recurrence reads as 0.
                offer.recurrenceMode = o.optInt("recurrence")
                // Absent tags give null, and an empty array gives an empty list, matching what
                // insert stored.
                offer.offerTags = o.optJSONArray("tags")?.let { tags -> (0 until tags.length()).map { tags.getString(it) } }
                offer.key = o.optString("key", null)
                offer.productId = o.optString("productId", null)
                offer
            }
        }
        details.offers = map
        return details
    }

    companion object {
        const val TABLE = "product_details"
        const val CREATE = "CREATE TABLE IF NOT EXISTS product_details (productId TEXT NOT NULL PRIMARY KEY, " +
            "productType TEXT, title TEXT, name TEXT, description TEXT, offers TEXT, fetchedAt INTEGER NOT NULL, " +
            "valid INTEGER NOT NULL)"
    }
}
