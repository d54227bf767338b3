/*
 * Keeps two shared lists in the companion object. loadCountries parses the asset into countries.
 * load fills cache once, from CountryCache.list or, when that is null, from CountryDataLoadTask,
 * and then hands out a copy. Both lists outlive any screen and are shared by all callers.
 */
package model

import android.content.Context
import app.chat.support.CountryCache
import app.chat.support.CountryDataLoadTask
import com.ixletra.whatsappweb.R
import com.ixletra.whatsappweb.chat.Utils
import com.ixletra.whatsappweb.chat.getFlagImage
import org.json.JSONObject

/**
 * A country of the bundled list (assets/countries.json): its name, native name, dial code without
 * the plus, ISO code and flag drawable.
 */
data class Country(
    val name: String,
    val nativeName: String,
    val dialCode: String,
    val isoCode: String,
    val flagRes: Int
) {
    companion object {
        /** Every country of the asset, in file order, as loadCountries last read it. */
        @JvmField
        val countries = ArrayList<Country>()

        /** The sorted list that load hands out; emptied when the direct chat screen closes. */
        @JvmField
        val cache = ArrayList<Country>()

        fun loadCountries(context: Context) {
            // getString throws JSONException when an entry lacks any of the four keys, so every
            // entry needs name, nativeName, dialCode and code.
            val jsonArray = JSONObject(Utils.loadJSONFromAsset(context)).getJSONArray("countries")
            // Cleared first, so a second call replaces the list instead of appending duplicates.
            countries.clear()
            for (i in 0 until jsonArray.length()) {
                val jsonObject = jsonArray.getJSONObject(i)
                val isoCode = jsonObject.getString("code")
                // getFlagImage gives 0 when no drawable matches; such entries take flag_ad, so
                // every Country holds a usable drawable id.
                val flag = getFlagImage(isoCode, context)
                countries.add(
                    Country(
                        jsonObject.getString("name"),
                        jsonObject.getString("nativeName"),
                        jsonObject.getString("dialCode"),
                        isoCode,
                        if (flag == 0) R.drawable.flag_ad else flag
                    )
                )
            }
        }

        fun load(context: Context): ArrayList<Country> {
            // Filled only while empty, so later calls reuse it until it is cleared.
            if (cache.isEmpty()) {
                cache.addAll(CountryCache.list ?: CountryDataLoadTask(context).load())
            }
            // A copy, so callers may sort or filter it without touching the cache.
            return ArrayList(cache)
        }
    }
}
