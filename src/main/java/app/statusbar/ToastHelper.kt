/*
 * Every show call goes through post, which runs the toast at once on the main thread and otherwise
 * queues it on a main-looper Handler; the resource overload loads its text first.
 */
package app.statusbar

import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.Toast
import androidx.annotation.StringRes
import com.ixletra.whatsappweb.App

/**
 * Toasts on the application context; callable from any thread (web page callbacks run off the main
 * thread), the toast is always shown on the main thread.
 */
object ToastHelper {
    private val mainHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun show(text: CharSequence) = post { Toast.makeText(App.INSTANCE, text, Toast.LENGTH_SHORT).show() }

    @JvmStatic
    fun show(@StringRes resId: Int) = show(App.INSTANCE.getText(resId))

    /** A longer toast in the middle of the screen, for warnings. */
    @JvmStatic
    fun showAlertToast(text: CharSequence) = post {
        Toast.makeText(App.INSTANCE, text, Toast.LENGTH_LONG).apply { setGravity(Gravity.CENTER, 0, 0) }.show()
    }

    private fun post(action: () -> Unit) {
        // On the main thread the toast is made before post returns; from other threads it appears
        // only after the queued message runs.
        if (Looper.myLooper() == Looper.getMainLooper()) action() else mainHandler.post(action)
    }
}
