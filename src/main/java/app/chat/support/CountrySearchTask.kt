/*
 * Runs CountryFilterTask on Dispatchers.Default and stores its result, which can be null, as the
 * model's filtered countries.
 */
package app.chat.support

import com.ixletra.whatsappweb.chat.CountryViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CountrySearchTask(private val model: CountryViewModel, private val query: String) {

    suspend fun search() {
        val value = model.filteredCountries
        value.value = withContext(Dispatchers.Default) {
            CountryFilterTask(query, model).filter()
        }
    }
}
