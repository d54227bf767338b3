/*
 * Handles a country selection on the direct-chat screen. It always hides the list and restores the
 * pull-down arrow, and for a non-null country it also updates the flag and the code label.
 */
package app.chat.support

import android.view.View
import com.ixletra.whatsappweb.R
import com.ixletra.whatsappweb.chat.DirectChatActivity
import com.ixletra.whatsappweb.databinding.ActivityDirectChatBinding
import model.Country

class DirectChatCountrySelectedHandler(private val activity: DirectChatActivity) :
    (Country?) -> Unit {

    override fun invoke(country: Country?) {
        activity.binding.countryRv.visibility = View.GONE
        activity.binding.ivArrow.setImageResource(R.drawable.ic_direct_chat_pull_down)
        country?.let {
            with(activity.binding) {
                ivFlag.setImageResource(country.flagRes)
                // For isoCode "US" and dialCode "1" the label reads "(US)+1".
                tvCode.text = "(${country.isoCode})+${country.dialCode}"
            }
        }
    }
}
