/*
 * Applies a panel mode when a Boolean callback fires, ignoring the value. The mode goes into the
 * activity's view model. Mode 0 hides the function panel and restores the toolbar. Any other mode
 * wires the panel to the action dispatcher, themes it and syncs its three checkboxes from the
 * dispatcher's listener. In every mode the activity is then themed from the web fragment, and the
 * fragment is told whether mode 1 is active.
 */
package app.listeners2

import android.view.View
import app.ads2.BooleanCallback
import com.ixletra.whatsappweb.MainActivity

/**
 * 功能面板监听器
 * 负责处理功能面板的显示/隐藏
 */
class MainFunPanelListener(
    private val panelMode: Int,
    private val activity: MainActivity
) : BooleanCallback {
    
    override fun onResult(ignored: Boolean) {
        // 更新 ViewModel 状态
        activity.viewModel.panelMode.value = panelMode
        
        val mainBinding = activity.binding
        // Only 0 is the default; any other value, negatives included, shows the panel.
        val isDefaultMode = (panelMode == 0)
        val webPanel = mainBinding.webPanel
        
        if (isDefaultMode) {
            // 默认模式：隐藏面板，显示工具栏
            webPanel.visibility = View.GONE
            mainBinding.toolbar.visibility = View.VISIBLE
            mainBinding.tipView.visibility = View.GONE
        } else {
            // 其他模式：显示面板
            webPanel.funMediator = activity.actionDispatcher
            mainBinding.webPanel.visibility = View.VISIBLE
            
            // 应用面板主题
            val isDialogMode = webPanel.funMediator?.listener?.themeMode == 1
            webPanel.applyTheme(isDialogMode)
            
            // 设置切换按钮的选中状态
            val funMediator = webPanel.funMediator
            val panelBinding = webPanel.binding
            
            // With no listener, cbKeyboard defaults to checked while cbFullScreen and cbDarkMode
            // stay unchecked.
            panelBinding.cbKeyboard.setChecked(funMediator?.listener?.isFull() ?: true)
            panelBinding.cbFullScreen.setChecked(
                funMediator?.listener?.total == 0
            )
            panelBinding.cbDarkMode.setChecked(
                funMediator?.listener?.themeMode == 1
            )
            
            // 隐藏工具栏，显示提示视图
            mainBinding.toolbar.visibility = View.GONE
            mainBinding.tipView.visibility = View.VISIBLE
        }
        
        // 应用面板主题到 WebFragment
        activity.setPanelTheme(activity.webFragment.themeMode == 1)
        
        // 通知 WebFragment 对话框状态改变
        val webFragment = activity.webFragment
        if (webFragment != null) {
            val viewModel = webFragment.viewModel
            if (viewModel != null) {
                // Only mode 1 sets the flag to true; every other mode, including 0, sets it to
                // false.
                viewModel.dialogShownLiveData.value = (panelMode == 1)
            }
            // Runs for every mode, after the dialog flag is updated.
            webFragment.addLayoutListener()
        }
    }
}
