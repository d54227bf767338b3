/*
 * Holds process-wide values that screens read and set directly. rootDir and saveDir are worked out
 * again on every read, so a change in storage state shows up at once. Each read of saveDir calls
 * mkdirs, which does nothing once the folder exists.
 */
package app.orientation

import com.ixletra.whatsappweb.App
import config.AppConfig
import java.io.File

/**
 * App-wide screen orientation state, and the folders downloads are kept in.
 *
 * rotationMode is the rotation setting stored under "SCREEN_ROTATION": 1 follows the phone, 2 is
 * always landscape, 4 always portrait. defaultOrientation is the fixed orientation applied to
 * screens: 2 landscape or 4 portrait.
 */
object OrientationSetting {
    /**
     * Starts at 1, following the phone, until some caller writes it.
     */
    @JvmField var rotationMode = 1

    @JvmField var defaultOrientation = 4

    /** The system auto-rotate switch (Settings.System.ACCELEROMETER_ROTATION). */
    @JvmField var systemRotationOn = false

    /** The rating dialog of the home screen was shown in this process. */
    @JvmField var guideShown = false

    /** The app's own storage: external files when mounted, else internal files. */
    val rootDir: String
        get() = (App.INSTANCE.getExternalFilesDir(null) ?: App.INSTANCE.filesDir).path

    /** Downloads are written here first; created on first use. */
    val saveDir: File
        get() = File(rootDir, "Download").apply { mkdirs() }

    /** The app's folder under the public Downloads, with its leading separator. */
    const val subDir = AppConfig.DOWNLOAD_FOLDER
}
