/*
 * Fills the model's country list from CountryCache when it is set, and otherwise loads it on
 * Dispatchers.Default.
 */
package app.chat.support

import android.content.Context
import com.ixletra.whatsappweb.chat.CountryViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CountryListLoadTask(
    private val model: CountryViewModel,
    private val context: Context
) {
    suspend fun load() {
        val value = model.countries
        // The assignment runs on the caller's context after withContext returns.
        value.value = CountryCache.list ?:
            withContext(Dispatchers.Default) {
                CountryDataLoadTask(context).load()
            }
    }
}
