/*
 * On a tap, the country is stored under CountryPicker.lock so readers holding the lock see it,
 * then the keyboard is hidden and the activity finishes; a null country is stored too, replacing
 * any earlier choice.
 */
package app.chat.support

import com.ixletra.whatsappweb.chat.CountryActivity
import com.ixletra.whatsappweb.chat.CountryAdapter
import model.Country
import picker.CountryPicker

/** Hands the tapped country back to the opener through CountryPicker, with result code 11. */
class AdapterItemListener(private val activity: CountryActivity) : CountryAdapter.OnItemClickListener {
    override fun onItemClick(country: Country?) {
        synchronized(CountryPicker.lock) {
            CountryPicker.selected = country
        }
        activity.hideKeyboard()
        activity.setResult(11)
        activity.finish()
    }
}
