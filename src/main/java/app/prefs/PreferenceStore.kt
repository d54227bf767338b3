/*
 * Wraps one private SharedPreferences file; every write uses apply, which updates memory at once
 * and disk in the background, so a read right after a write sees the new value.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import com.ixletra.whatsappweb.App

/**
 * The app's settings, kept in one SharedPreferences file (FILE_NAME). Ints are written value
 * first, key second, as the callers pass them.
 */
class PreferenceStore(context: Context) {
    val prefs: SharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
    val preferences: SharedPreferences get() = prefs

    fun getInt(key: String, defValue: Int): Int = prefs.getInt(key, defValue)

    /**
     * Value comes before key here, unlike putString; the two types differ, so swapping them fails
     * to compile.
     */
    fun putInt(value: Int, key: String) = prefs.edit().putInt(key, value).apply()

    /**
     * A null from the store falls back to defValue, so callers always get a non-null String.
     */
    fun getString(key: String, defValue: String): String = prefs.getString(key, defValue) ?: defValue

    fun putString(key: String, value: String?) = prefs.edit().putString(key, value).apply()

    fun getBoolean(key: String, defValue: Boolean): Boolean = prefs.getBoolean(key, defValue)

    companion object {
        const val FILE_NAME = "app_settings"

        /** A store on the application context; the file itself is shared by every instance. */
        @JvmStatic
        fun get(): PreferenceStore = PreferenceStore(App.INSTANCE)

        @JvmStatic
        fun getInstance(): PreferenceStore = get()
    }
}

/** A flag from the app's settings file. */
fun Context.getBoolean(key: String, defValue: Boolean): Boolean = PreferenceStore(this).getBoolean(key, defValue)
