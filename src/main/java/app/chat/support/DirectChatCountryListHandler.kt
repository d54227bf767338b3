/*
 * Takes a country list and shows it on the direct-chat screen. It makes the list visible, switches
 * the arrow to the pull-up icon and gives the countries to the activity's adapter.
 */
package app.chat.support

import android.view.View
import com.ixletra.whatsappweb.R
import com.ixletra.whatsappweb.chat.DirectChatActivity
import model.Country

class DirectChatCountryListHandler(private val activity: DirectChatActivity) :
    (ArrayList<Country>) -> Unit {

    override fun invoke(countries: ArrayList<Country>) {
        // mAdapter is lateinit; nothing is shown until it has been set up
        val adapter = try {
            activity.mAdapter
        } catch (e: UninitializedPropertyAccessException) {
            // A call made before the adapter exists is ignored instead of crashing.
            null
        }
        if (adapter != null) {
            activity.binding.countryRv.visibility = View.VISIBLE
            activity.binding.ivArrow.setImageResource(R.drawable.ic_direct_chat_pull_up)
            adapter.setItems(countries)
        }
    }
}
