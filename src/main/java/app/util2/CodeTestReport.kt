/*
 * A single process-wide flag; init clears it and never reads its context argument.
 */
package app.util2

import android.content.Context

/** Per-screen state of the home screen's code test report. */
object CodeTestReport {
    /** The "show_code_test" event was logged for the current home screen. */
    @JvmField var codeTestShown = false

    /** Starts over for a new (or closed) home screen, so its first code shown is reported. */
    @JvmStatic
    fun init(context: Context) {
        // Clearing is all init does, so calling it twice is harmless.
        codeTestShown = false
    }
}
