package app.listeners2

import app.util2.MiscUtils
import com.afollestad.materialdialogs.MaterialDialog
import com.ixletra.whatsappweb.MainActivity

/**
 * Rate lambda callback
 * 评分回调：打开应用商店页面
 */
class MainRateLauncher(
    private val activity: MainActivity
) : (MaterialDialog) -> Unit {
    
    /**
     * The dialog is ignored; the store page always opens for this app's own package.
     */
    override fun invoke(dialog: MaterialDialog) {
        val packageName = activity.packageName
        MiscUtils.openPlayStore(activity, packageName)
    }
}
