package common

import android.content.Context
import android.net.ConnectivityManager
import com.ixletra.whatsappweb.App

/**
 * Checks connectivity through the application-wide App.INSTANCE context, so callers need no
 * Context of their own.
 */
object NetworkUtils {
    /** Whether the device has a connected network. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun isNetworkAvailable(): Boolean {
        // A missing service counts as no network.
        val manager = App.INSTANCE.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return false
        // With no active network, the left side is null, which is not equal to true, so the result
        // is false.
        return manager.activeNetworkInfo?.isConnected == true
    }
}
