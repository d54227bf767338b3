/*
 * Click handler for the settings screen whose fixed mode decides the action. Mode 0 goes back, and
 * any other mode logs a click and opens a store search through a view intent.
 */
package app.settings

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import app.util3.DialogHelpers
import com.ixletra.whatsappweb.R
import com.ixletra.whatsappweb.settings.SettingsActivity

class SettingsClickListener(
    private val activity: SettingsActivity,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Only 0 is special, so every other mode value takes the store branch.
        when (mode) {
            0 -> activity.onBackPressed()

            else -> {
                DialogHelpers.logEventWithValue("click_settings", "more")
                try {
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:SampleStudio")))
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(activity, activity.getString(R.string.droid_gp_need), Toast.LENGTH_LONG).show()
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                }
            }
        }
    }
}
