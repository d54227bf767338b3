/*
 * Only afterTextChanged acts: each edit launches a new search in the view model's scope on the
 * main dispatcher, with a null Editable counting as no text; earlier launches keep running
 * alongside.
 */
package app.chat.support

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.viewModelScope
import com.ixletra.whatsappweb.chat.CountryActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Filters the country list by name as the search text changes. */
class SearchTextWatcher(private val activity: CountryActivity) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        val model = activity.viewModel
        model.viewModelScope.launch(Dispatchers.Main) {
            CountrySearchTask(model, s?.toString().orEmpty()).search()
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
