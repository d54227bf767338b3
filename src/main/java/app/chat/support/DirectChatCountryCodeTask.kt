/*
 * Gives the direct-chat model a selected country when it has none. It takes the country list from
 * CountryCache, or loads it in the background. It then picks the first country whose ISO code
 * equals the country of the device's primary locale. The value is written back even when it is
 * unchanged or still null.
 */
package app.chat.support

import android.content.Context
import android.os.Build
import com.ixletra.whatsappweb.chat.DirectChatViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.Country
import java.util.Locale

class DirectChatCountryCodeTask(
    private val context: Context,
    private val model: DirectChatViewModel
) {

    // Selects the country of the device locale unless a country is already selected
    suspend fun load() {
        val countries: ArrayList<Country>? = CountryCache.list ?:
            withContext(Dispatchers.Default) {
                CountryDataLoadTask(context).load()
            }

        var country: Country? = model.selectedCountry.value

        if (country == null && countries != null) {
            for (currentCountry in countries) {
                // From Android N onward the configuration holds a locale list whose first entry is
                // the primary locale, and older versions expose only the deprecated single locale.
                val currentLocale: Locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    context.resources.configuration.locales[0]
                } else {
                    @Suppress("deprecation")
                    context.resources.configuration.locale
                }
                val currentCountryISO = currentLocale.country

                // The match is exact and case-sensitive: a locale of en_GB gives "GB", which
                // matches only an isoCode of "GB".
                if (currentCountry.isoCode == currentCountryISO) {
                    country = currentCountry
                    break
                }
            }
        }

        model.selectedCountry.value = country
    }
}
