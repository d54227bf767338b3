package prefs

import app.orientation.OrientationSetting

/** The rotation setting under the name the settings screen reads. */
object ScreenPrefs {
    var horizontalMode: Int
        get() = OrientationSetting.rotationMode
        set(value) { OrientationSetting.rotationMode = value }
}
