package common

import app.util2.MiscUtils

/** MiscUtils' dp conversion and tap debounce under the names the home screen uses. */
object UiUtils {
    @JvmStatic
    fun dp2px(dp: Int): Int = MiscUtils.dipToPxInt(dp)

    @JvmStatic
    fun isFastClick(viewId: Int): Boolean = MiscUtils.isRepeatedTap(viewId)
}
