/*
 * Reacts to window inset dispatch by widening the activity's header view to the display cutout's
 * safe left inset and making it visible. The last applied width is kept on the activity, so the
 * header is touched only when that inset changes.
 */
package app.listeners2

import android.view.View
import android.view.WindowInsets
import com.ixletra.whatsappweb.BaseActivity

/**
 * 窗口遮挡监听器  处理屏幕缺口和异形屏适配
 * 添加与刘海屏/缺口相同宽度的占位空间
 */
class InsetsListener(private val activity: BaseActivity<*>) : View.OnApplyWindowInsetsListener {
    
    override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets {
        val displayCutout = insets.displayCutout
        
        // A null cutout leaves the header as it was.
        if (displayCutout != null) {
            val safeInsetLeft = displayCutout.safeInsetLeft
            
            // The header is resized only when the inset changes; lastSafeInsetLeft updates only if
            // headerView exists.
            if (safeInsetLeft != activity.lastSafeInsetLeft) {
                activity.headerView?.let { view ->
                    val params = view.layoutParams
                    activity.lastSafeInsetLeft = safeInsetLeft
                    params.width = safeInsetLeft
                    view.layoutParams = params
                    view.visibility = View.VISIBLE
                }
            }
        }
        
        // The insets are consumed on every path, with or without a cutout, so system window insets
        // are not passed on to child views.
        return insets.consumeSystemWindowInsets()
    }
}
