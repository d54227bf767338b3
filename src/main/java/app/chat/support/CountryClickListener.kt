/*
 * Forwards a click on its view to the adapter's listener with this country, and does nothing when
 * no listener is set.
 */
package app.chat.support

import android.view.View
import com.ixletra.whatsappweb.chat.CountryAdapter
import model.Country

class CountryClickListener(
    private val adapter: CountryAdapter,
    position: Int,
    private val country: Country
) : View.OnClickListener {

    override fun onClick(v: View?) {
        adapter.listener?.onItemClick(country)
    }
}
