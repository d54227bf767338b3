/*
 * Hands out an application context whose window manager drops BadTokenException from addView.
 * Every other window manager call passes straight to the real manager by delegation.
 */
package toast

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast

/**
 * Context for a toast's view on API 25, where showing a toast whose window token has already
 * expired throws BadTokenException: the window manager the toast reaches through it drops that
 * error instead.
 */
class ToastContextWrapper(base: Context, val toast: Toast) : ContextWrapper(base) {
    /**
     * Each call builds a new wrapper around the base's application context, so only code that asks
     * this context for its application context gets the replaced window manager.
     */
    override fun getApplicationContext(): Context = object : ContextWrapper(baseContext.applicationContext) {
        override fun getSystemService(name: String): Any? {
            val service = super.getSystemService(name)
            // Only WindowManager services are wrapped, and every other service comes back as the
            // base returns it.
            return if (service is WindowManager) SafeWindowManager(service) else service
        }
    }

    private class SafeWindowManager(private val manager: WindowManager) : WindowManager by manager {
        override fun addView(view: View, params: ViewGroup.LayoutParams) {
            try {
                manager.addView(view, params)
            } catch (e: WindowManager.BadTokenException) {
                e.printStackTrace()
            }
        }
    }
}
