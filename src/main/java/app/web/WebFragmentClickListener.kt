/*
 * Click handler whose action is fixed when it is built: type 0 turns the fragment's guide type on,
 * and any other value shows the keyboard-disabled toast.
 */
package app.web

import android.view.View
import app.statusbar.ToastHelper
import com.ixletra.whatsappweb.R
import com.ixletra.whatsappweb.web.WebFragment

class WebFragmentClickListener(private val fragment : WebFragment, private val type : Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                fragment.switchGuideType(true)
            }
            else -> {
                ToastHelper.showAlertToast(fragment.getString(R.string.keyboard_disable_tips))
            }
        }
    }

}
