/*
 * Declares the calls the web page layer makes into its host activity; the host is queried through
 * isWebReady and getLoginMode as well as notified.
 */
package home

/**
 * What the web page reports to the home activity that hosts it: login and QR code state, the
 * web mode, the function panel and the toolbar flags.
 */
interface ActionCallback {
    fun onCodeShown(code: Int)

    fun onAdvancedModeChanged()

    fun setPageChanged(page: Int)

    fun isWebReady(): Boolean

    fun onLoginStateChanged(enabled: Boolean, visible: Boolean)

    fun getLoginMode(): Int

    fun postToolbarState(notify: Boolean, hasMessages: Boolean)
}
