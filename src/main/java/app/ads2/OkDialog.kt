/*
 * Holds only a nested single-method listener, which a Kotlin lambda can implement.
 */
package app.ads2

/** A confirm dialog of the ads: its dismissal shows the main interstitial (see app.tasks.Dispatcher). */
interface OkDialog {
    fun interface DismissListener {
        fun onDismiss()
    }
}
