/*
 * Holds app-wide constants, here the name of the download folder.
 */
package config

object AppConfig {
    /** The app's folder under the public Downloads, with its leading separator. */
    const val DOWNLOAD_FOLDER = "/WebSaved"
}
