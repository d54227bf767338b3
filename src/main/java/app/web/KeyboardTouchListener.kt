/*
 * Consumes touch-downs only once the fragment reports login success, and shows the
 * keyboard-disabled toast for each one.
 */
package app.web

import android.view.MotionEvent
import android.view.View
import app.statusbar.ToastHelper
import com.ixletra.whatsappweb.R
import com.ixletra.whatsappweb.web.WebFragment

class KeyboardTouchListener(private val fragment : WebFragment) : View.OnTouchListener {

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        // Returning false leaves other actions and touches before login to the view's normal
        // handling.
        if (event.actionMasked != MotionEvent.ACTION_DOWN || !fragment.isLoginSuccess()) {
            return false
        }
        ToastHelper.showAlertToast(fragment.getString(R.string.keyboard_disable_tips))
        return true
    }

}
