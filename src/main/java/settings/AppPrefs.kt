/*
 * Reads the SharedPreferences once, when the object is first used, and keeps that instance in a
 * static field.
 */
package settings

import android.content.SharedPreferences
import app.prefs.PreferenceStore

/** The app's settings file, as a static field for Java callers (see app.prefs.PreferenceStore). */
object AppPrefs {
    @JvmField val prefs: SharedPreferences = PreferenceStore.get().prefs
}
