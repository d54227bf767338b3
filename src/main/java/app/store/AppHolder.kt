/*
 * Static access to the App singleton for callers written in Java.
 */
package app.store

import com.ixletra.whatsappweb.App

object AppHolder {
    @JvmStatic
    fun getApp(): App = App.INSTANCE
}
