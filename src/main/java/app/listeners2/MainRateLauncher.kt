package app.listeners2

import app.util2.MiscUtils
import com.ixletra.whatsappweb.MainActivity
import com.afollestad.materialdialogs.MaterialDialog

/**
 * Rate lambda callback
 * 评分回调：打开应用商店页面
 */
class MainRateLauncher(
    private val activity: MainActivity
) : (MaterialDialog) -> Unit {
    
    /**
     * The result is ignored; the store page always opens for this app's own package.
     */
    override fun invoke(result: MaterialDialog) {
        val packageName = activity.packageName
        MiscUtils.openPlayStore(activity, packageName)
    }
}
