/*
 * Filters the model's full country list by a case-insensitive substring match, and is run in the
 * background by CountrySearchTask.
 */
package app.chat.support

import com.ixletra.whatsappweb.chat.CountryViewModel
import model.Country
import java.util.Locale

class CountryFilterTask(private val query: String, private val model: CountryViewModel) {

    // An empty query yields the full country list
    fun filter(): ArrayList<Country>? {
        return if (this.query.isNotEmpty()) {
            val filteredCountries = ArrayList<Country>()
            val value = model.countries
            // If the full list is null, this branch returns an empty list rather than null.
            value.value?.forEach { country ->
                val countryName = country.name.lowercase(Locale.getDefault())
                val searchedQuery = this.query.lowercase(Locale.getDefault())
                // Both sides are lowercased with the default locale, so the query "AN" matches
                // "France" and "Andorra".
                if (countryName.contains(searchedQuery)) {
                    filteredCountries.add(country)
                }
            }
            filteredCountries
        } else {
            model.countries.value
        }
    }
}
