/*
 * Builds the country list from Country.loadCountries, sorted by name with one entry per name, and
 * stores it in CountryCache.list so later callers can skip loading. A failed load is printed and
 * leaves the list empty.
 */
package app.chat.support

import android.content.Context
import model.Country
import java.io.IOException
import java.util.ArrayList
import java.util.TreeMap
import org.json.JSONException

class CountryDataLoadTask(private val context: Context) {

    fun load(): ArrayList<Country> {
        var countriesList = ArrayList<Country>()

        try {
            Country.loadCountries(context)
            countriesList.addAll(ArrayList(Country.countries))
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }

        // Sorted by name; a later country with the same name replaces the earlier one
        val sorted = TreeMap<String, Country>(CountryNameComparator)
        for (country in countriesList) {
            sorted[country.name] = country
        }
        // The TreeMap values come out in key order, so this list follows CountryNameComparator.
        countriesList = ArrayList(sorted.values)
        CountryCache.list = countriesList

        return countriesList
    }
}
