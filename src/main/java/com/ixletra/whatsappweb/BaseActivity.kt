/*
 * Base activity that screens extend to share startup, status bar and orientation handling.
 * onCreate registers the activity in ActivityRegistry, applies the stored orientation to all
 * registered activities, inflates the subclass binding and styles the status bar. It then calls
 * the subclass hooks initLogic, initView, restoreState and initListeners, in that order. While the
 * activity is resumed, a ContentObserver keeps OrientationSetting.systemRotationOn in step with
 * the system auto-rotate setting, and an OrientationEventListener runs only when the in-app mode
 * is auto (1) and system auto-rotate is off. Tilt readings from that listener become lock and
 * unlock events delivered to onOrientationLockChanged.
 */
package com.ixletra.whatsappweb

import android.content.ContentResolver
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.database.ContentObserver
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.view.OrientationEventListener
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import app.listeners2.ActivityRegistry
import app.orientation.OrientationSetting
import app.statusbar.CutoutAttachListener
import app.statusbar.StatusBarDarkMode
import com.ixletra.whatsappweb.billing.SubscriptionActivity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Locale

/**
 * 基类 Activity，统一处理生命周期、屏幕旋转、状态栏、配置变化、事件监听等通用功能。
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {

    companion object {
        const val DEFAULT_FLAG: Int = 0
    }

    /**
     * Assigned in onCreate from createBinding; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: VB
    /** The binding, or null before createBinding has run. */
    val _binding: VB? get() = if (::binding.isInitialized) binding else null
    var lastSafeInsetLeft = 0
    /**
     * Lazy, so the observer, which reads the activity's contentResolver, is built on the first
     * onResume rather than during construction. The same instance is then registered and
     * unregistered each time.
     */
    val observerLazy = lazy { RotationObserver() }
    /**
     * Assigned at the end of onCreate, after the subclass hooks. Calling setOrientationMode from
     * initLogic, initView, restoreState or initListeners therefore throws, because that method
     * uses this listener.
     */
    lateinit var orientationListener: OrientationListener
    /**
     * Remembers that a lock was already reported, so onOrientationLockChanged(true) fires once per
     * locked stretch instead of on every sensor reading.
     */
    var orientationLocked = false // 標記角度過渡區

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setContentView below, because window features cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE) // 无标题栏

        // Registered before applyOrientation, which walks ActivityRegistry, so this activity also
        // receives the orientation. The contains check prevents duplicate entries.
        if (!ActivityRegistry.activities.contains(this)) {
            ActivityRegistry.activities.add(this)
        }

        // 按预设方向设置所有页面方向
        applyOrientation(OrientationSetting.defaultOrientation)

        // Every screen starts with a translucent status bar; the subscription branch below may
        // clear this flag again.
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

        binding = createBinding(savedInstanceState)
        setContentView(binding.root)

        // 仅对特定页面设置沉浸式状态栏
        if (isSubscriptionScreen) {
            val sdkInt = Build.VERSION.SDK_INT
            // Essential-brand devices below Android O skip all of the status bar styling below.
            val brand = StatusBarDarkMode.deviceBrand
            if (!(brand.contains("essential") && sdkInt < Build.VERSION_CODES.O)) {
                // 刘海屏适配
                if (sdkInt >= Build.VERSION_CODES.P) {
                    val decorView = window.decorView
                    // Cutout mode needs the window insets, which exist only once the decor view is
                    // attached; otherwise CutoutAttachListener handles it on attachment. If the
                    // view is attached but has no display cutout, the mode is left unchanged.
                    if (ViewCompat.isAttachedToWindow(decorView)) {
                        if (decorView.rootWindowInsets != null
                            && decorView.rootWindowInsets.displayCutout != null
                        ) {
                            val attributes = window.attributes
                            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                            window.attributes = attributes
                        }
                    } else {
                        decorView.addOnAttachStateChangeListener(CutoutAttachListener(window))
                    }
                }

                // 判断是否为特殊主板
                val board = Build.BOARD
                var isSpecialBoard = false
                if (board != null) {
                    // Compares the board with the first four entries of
                    // StatusBarDarkMode.specialBoards. A match keeps the translucent flag instead
                    // of taking the colored status bar path.
                    for (index in 0 until 4) {
                        if (board == StatusBarDarkMode.specialBoards[index]) {
                            isSpecialBoard = true
                            break
                        }
                    }
                }

                if (!isSpecialBoard) {
                    // Lets the layout extend under the status bar while keeping stable insets.
                    window.decorView.systemUiVisibility =
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    // 部分机型不支持完全透明的状态栏，使用半透明颜色
                    var transparentStatusBar = false
                    // Below Android M, and on models whose name contains zuk z1 or zte c2016,
                    // transparentStatusBar stays false, so 0x40000000 is used instead of
                    // Color.TRANSPARENT.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        val model = Build.MODEL
                        val isZukZ1 = model != null &&
                                model.lowercase(Locale.getDefault()).contains("zuk z1")
                        val isZteC2016 = model != null &&
                                model.lowercase(Locale.getDefault()).contains("zte c2016")
                        transparentStatusBar = !isZukZ1 && !isZteC2016
                    }
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    // statusBarColor only takes effect once the translucent flag is cleared and
                    // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set.
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                    window.statusBarColor = if (transparentStatusBar) Color.TRANSPARENT else 0x40000000
                } else {
                    window.setFlags(
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    )
                }
            }
        }

        // 非启动页启用状态栏深色模式
        if (isNotLauncherScreen) {
            // isNotLauncherScreen selects dark status bar icons for every screen except
            // LauncherActivity.
            StatusBarDarkMode.applyDarkMode(this)
        } else {
            StatusBarDarkMode.clearDarkMode(this)
        }

        // These hooks run only after the binding and content view exist, so subclasses can touch
        // views from initLogic onward.
        initLogic()
        initView()
        restoreState(savedInstanceState)
        initListeners()

        // 初始化監聽器
        orientationListener = OrientationListener()
    }

    /**
     * 子類創建ViewBinding對象
     */
    abstract fun createBinding(savedInstanceState: Bundle?): VB

    override fun onDestroy() {
        // Removing the entry keeps applyOrientation from setting an orientation on destroyed
        // activities.
        ActivityRegistry.activities.remove(this)
        super.onDestroy()
    }

    /**
     * 當前Activity獲取到焦點時執行的方法
     */
    override fun onResume() {
        super.onResume()

        //1.1、注册系统自动旋转设置的监听
        val observer = observerLazy.value
        val uri = Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION)
        // Registered on each resume and removed in onPause, so setting changes are seen only while
        // this activity is in the foreground.
        observer.resolver.registerContentObserver(uri, false, observer)

        //1.2、自动旋转模式是否有效
        if (OrientationSetting.rotationMode == 1 && !OrientationSetting.systemRotationOn) {
            // The sensor listener is needed only when the app wants auto rotation but the system
            // setting is off.
            orientationListener.enable()
        }

        // Reports the starting state; for example, mode 1 with system auto-rotate off reports
        // true.
        onOrientationLockChanged(OrientationSetting.rotationMode == 1 && !OrientationSetting.systemRotationOn)
    }

    /**
     * 当前Activity失去焦点时执行的方法
     */
    override fun onPause() {
        super.onPause()

        // Stops sensor callbacks while paused. Both the listener and the observer are set up again
        // in onResume.
        orientationListener.disable()
        //反注册系统自动旋转设置的监听
        val observer = observerLazy.value
        observer.resolver.unregisterContentObserver(observer)
    }

    /**
     * 设置预设旋转模式
     */
    fun setOrientationMode(mode: Int) {
        // Applies the orientation to every registered activity, then enables or disables the
        // sensor listener by the same rule onResume uses. That rule reads
        // OrientationSetting.rotationMode, not mode.
        applyOrientation(mode)
        if (OrientationSetting.rotationMode == 1 && !OrientationSetting.systemRotationOn) {
            orientationListener.enable()
        } else {
            orientationListener.disable()
        }
    }

    open fun applyOrientation(rotationMode: Int) {
        // Sets requestedOrientation on every registered activity, not just this one. With in-app
        // mode 1 and system auto-rotate on, every activity gets UNSPECIFIED whatever the argument.
        // Otherwise, 2 gives landscape, 4 gives portrait, and any other value gives UNSPECIFIED if
        // system rotation is on, else portrait. Example: mode 1, system rotation off and argument
        // 4 give portrait.
        ActivityRegistry.activities.forEach { activity ->
            activity.requestedOrientation = when {
                OrientationSetting.rotationMode == 1 && OrientationSetting.systemRotationOn -> ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                rotationMode == 2 -> {
                    // 避免重複設置橫屏
                    if (activity.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) return@forEach
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                }

                rotationMode == 4 -> {
                    // 避免重複設置竖屏
                    if (activity.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) return@forEach
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }

                else -> {
                    if (OrientationSetting.systemRotationOn) {
                        ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                    } else {
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    }
                }
            }
        }
    }

    /**
     * 初始化數據邏輯
     */
    abstract fun initLogic()

    open val headerView: View?
        /**
         * 獲取頂部標題View（子類可重寫）
         */
        get() = null

    /**
     * 初始化View控件
     */
    abstract fun initView()

    /**
     * Called after initView with the Bundle from onCreate, which is null on a fresh start.
     */
    open fun restoreState(savedInstanceState: Bundle?) {
    }

    /**
     * 初始化事件監聽
     */
    abstract fun initListeners()


    /**
     * 子類重寫判斷是否為訂閱頁面
     */
    open val isSubscriptionScreen: Boolean
        get() = this is SubscriptionActivity

    /**
     * 子類重寫判斷是否為非launcher頁面
     */
    open val isNotLauncherScreen : Boolean
        get() = this !is LauncherActivity

    /**
     * EventBus 事件接收（子类可重写）
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun <T> onMessageEvent(`object`: T) {
    }

    /**
     * Final, so subclasses cannot change start and stop handling.
     */
    final override fun onStart() {
        super.onStart()
    }

    final override fun onStop() {
        super.onStop()
    }

    /**
     * 子类重写此方法以处理特定的方向变化逻辑
     */
    open fun onOrientationLockChanged(isLocked: Boolean) {
        // 默认实现为空，子类可根据需要重写
    }

    /**
     * 配置信息改变，比如横竖屏切换、键盘切换等等
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        // 竖屏时隐藏顶部标题View，其他方向显示
        if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT && requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT) {
            // Checks the requested orientation rather than newConfig.orientation, so an
            // UNSPECIFIED request shows the header even when the device is upright. A null
            // headerView, the default, makes this a no-op.
            headerView?.setVisibility(View.VISIBLE)
        } else {
            headerView?.setVisibility(View.GONE)
        }

        super.onConfigurationChanged(newConfig)
    }

    /**
     * 监听系统自动旋转开启/关闭的观察者
     */
    inner class RotationObserver : ContentObserver(Handler()) {
        /**
         * Taken from the activity when the observer is created; onResume and onPause use it to
         * register and unregister.
         */
        val resolver: ContentResolver = contentResolver
        override fun onChange(selfChange: Boolean) {
            super.onChange(selfChange)

            //获取 Settings 中的自动旋转开/关状态。
            val isSystemRotateOn = Settings.System.getInt(
                contentResolver,
                Settings.System.ACCELEROMETER_ROTATION,
                0
            ) == 1
            // The setting defaults to 0 (off) when absent, and the result is stored globally in
            // OrientationSetting for every screen.
            OrientationSetting.systemRotationOn = isSystemRotateOn

            if (isSystemRotateOn) {
                //通知子类解除方向锁定
                onOrientationLockChanged(false)

                // With system auto-rotate on, the sensor listener stops and the default
                // orientation is applied again. When the in-app mode is 1, that gives UNSPECIFIED
                // on every registered activity.
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                orientationListener.disable()
                applyOrientation(OrientationSetting.defaultOrientation)
            } else {
                // 如果系统自动旋转关闭，但应用内模式为自动，则启用方向监听
                if (OrientationSetting.rotationMode == 1) {
                    // When system rotation turns off, no orientation is reset; only mode 1
                    // restarts the sensor listener.
                    orientationListener.enable()
                }
            }
        }
    }

    /**
     * 自定义手机旋转方向监听器：监听手机旋转
     */
    inner class OrientationListener : OrientationEventListener(this@BaseActivity) {
        override fun onOrientationChanged(rotation: Int) {
            // Decides whether readings are judged as portrait or landscape. An UNSPECIFIED request
            // uses the current configuration, portrait requests use portrait, and every other
            // request uses landscape.
            when (requestedOrientation) {
                ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED -> {
                    if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                        updateOrientationLock(true, rotation)
                    } else {
                        updateOrientationLock(false, rotation)
                    }
                }

                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT , ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT -> {
                    updateOrientationLock(true, rotation)
                }

                else -> {
                    updateOrientationLock(false, rotation)
                }
            }
        }
    }

    /**
     * Locked means the device is tilted toward the other orientation: portrait locks at 45–135 or
     * 225–315 degrees, and landscape at 0–45, 135–225 or 315–360. Example: in portrait, a reading
     * of 90 locks and 10 unlocks. ORIENTATION_UNKNOWN (-1), sent when the device lies flat,
     * matches no range and counts as unlocked.
     */
    private fun updateOrientationLock(isPortrait: Boolean, rotation: Int) {
        val isLocked = if (isPortrait) {
            (rotation in 45..135) || (rotation in 225..315)
        } else {
            (rotation in 0..45) || (rotation in 135..225) || (rotation in 315..360)
        }

        if (isLocked) {
            if (!orientationLocked) {
                orientationLocked = true
                onOrientationLockChanged(true)
            }
        } else {
            // The unlock is reported on every unlocked reading, not only when the state changes,
            // so onOrientationLockChanged(false) can arrive many times in a row.
            orientationLocked = false
            onOrientationLockChanged(false)
        }
    }
}
