/*
 * Gates switching to a chat mode behind a trial window measured from the first switch. The first
 * call records the current time and applies the mode. Later calls apply it while less than 48
 * hours have passed; after that they open the subscription screen and close the dialog instead.
 */
package app.web

import android.app.Activity
import android.content.Intent
import app.result.ActivityResult
import app.prefs.PreferenceStore
import com.ixletra.whatsappweb.billing.SubscriptionActivity

class TrialCheckAction(
    private val activity: Activity,
    private val dialog: SwitchModeDialog,
    private val mode: Int
) : (ActivityResult) -> Unit {

    override fun invoke(result: ActivityResult) {
        val firstMs = PreferenceStore.getInstance().prefs.getLong("KEY_USE_CHAT_MODE_FIRST_MS", -1L)
        // -1 is the default returned when the key has never been stored.
        if (firstMs == -1L) {
            val nowMs = System.currentTimeMillis()
            PreferenceStore.getInstance().prefs.edit().putLong("KEY_USE_CHAT_MODE_FIRST_MS", nowMs).apply()
            dialog.applyMode(mode, true)
        } else if (System.currentTimeMillis() - firstMs >= 172800000L) {
            // 48 hours after the first use
            val intent = Intent(activity, SubscriptionActivity::class.java)
            intent.putExtra("FROM", 2)
            activity.startActivity(intent)
            dialog.dismiss()
        } else {
            dialog.applyMode(mode, true)
        }
    }
}
