/*
 * Starts ConfigActivity from the pressed view's context; returning true consumes the long press,
 * so no normal click follows.
 */
package settingsactions

import android.content.Intent
import android.view.View
import com.ixletra.whatsappweb.config.ConfigActivity

/** Opens the hidden config screen on a long press. */
class SettingsLongClickListener : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        v.context.startActivity(Intent(v.context, ConfigActivity::class.java))
        return true
    }
}
