/*
 * Wraps a MaterialDialog built from the given texts. show() keeps it so that dismiss() can remove
 * it later, and every way the user leaves it, by either button or by cancelling, runs close().
 */
package webchat

import android.app.Activity
import app.orientation.OrientationSetting
import app.prefs.PreferenceStore
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onCancel
import common.RatingDialogConfig
import launcher.ActivityLauncher

/**
 * Asks whether the user enjoys the app; yes opens its store page and records HAS_RATED. Any
 * answer, or cancelling, closes it for good, so the home screen may offer it again. dismiss()
 * only takes it off the screen, as when the activity goes away and shows it again on recreation.
 */
class RatingDialog(private val texts: RatingDialogConfig, private val activity: Activity) {
    /**
     * Null until show() runs, so dismiss() before that does nothing. A second show() replaces the
     * reference, and only the newest dialog can then be dismissed.
     */
    private var dialog: MaterialDialog? = null

    fun show() {
        dialog = MaterialDialog(activity).show {
            message(texts.question)
            positiveButton(texts.rate) {
                // close() runs before the flag is written and the store is opened, so the shared
                // flag is cleared even if the launch below throws.
                close()
                // apply() queues the write to disk and returns without blocking the click handler.
                PreferenceStore.get().prefs.edit().putBoolean("HAS_RATED", true).apply()
                ActivityLauncher.openPlayStore(activity, activity.packageName)
            }
            negativeButton(texts.decline) { close() }
            onCancel { close() }
        }
    }

    fun dismiss() {
        dialog?.dismiss()
    }

    private fun close() {
        OrientationSetting.guideShown = false
    }
}
