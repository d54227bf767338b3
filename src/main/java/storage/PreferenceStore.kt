/*
 * Fetches the shared preferences from app.prefs.PreferenceStore once, on first use, and keeps
 * them.
 */
package storage

import android.content.SharedPreferences

/** The app's settings file, as a static field for Java callers (see app.prefs.PreferenceStore). */
object PreferenceStore {
    @JvmField val preferences: SharedPreferences = app.prefs.PreferenceStore.get().prefs
}
