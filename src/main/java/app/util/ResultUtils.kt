package app.util

import android.content.Context
import app.prefs.getBoolean

/**
 * Static bridges for Java callers: a settings lookup that builds a new PreferenceStore on each
 * call, and a failed kotlin.Result returned as Any.
 */
object ResultUtils {
    /** A flag from the app's settings file. */
    @JvmStatic
    fun getBoolean(context: Context, key: String, defValue: Boolean): Boolean = context.getBoolean(key, defValue)

    /** A failed kotlin.Result holding cause, as a coroutine resumes with it. */
    @JvmStatic
    fun createFailure(cause: Throwable): Any = Result.failure<Any?>(cause)
}
