package app.listeners2

import com.ixletra.whatsappweb.MainActivity

/**
 * 主界面状态 Runnable
 * 
 * 设置两个状态标志后刷新界面
 */
class MainStateRunnable(
    private val primaryState: Boolean,
    private val secondaryState: Boolean,
    private val activity: MainActivity
) : Runnable {
    
    /**
     * Both flags are stored on MainActivity before the download-status button is refreshed.
     */
    override fun run() {
        // 设置状态标志
        MainActivity.showTopBar = primaryState
        MainActivity.showPanelBg = secondaryState
        
        // 更新界面
        activity.updateSpringboardButton()
    }
}
