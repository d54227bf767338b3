/*
 * Prepares process-wide state when the application starts. onCreate first stores this instance in
 * the companion for static access. It then builds a BillingManager configuration from the static
 * BillingState and installs the BillingManager singleton, runs AppInitializer, copies the saved
 * rotation preference into OrientationSetting, and starts the analytics, ad and crash reporting
 * SDKs. Because onCreate runs once in every process of the app, the WebView data directory and the
 * AdMob setup are chosen by comparing the current process name with the package name.
 */
package com.ixletra.whatsappweb

import android.app.ActivityManager
import android.app.Application
import android.os.Build
import android.os.Process
import android.webkit.WebView
import app.billing.BillingManager
import app.config.BillingState
import app.listeners2.AdInitListener
import app.orientation.OrientationSetting
import app.prefs.PreferenceStore
import app.startup.AppInitializer
import app.billing.Registry
import com.google.android.gms.ads.MobileAds
import com.microsoft.appcenter.AppCenter
import com.microsoft.appcenter.analytics.Analytics
import com.microsoft.appcenter.crashes.Crashes
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure

/**
 * 应用Application类
 * 用于初始化全局配置，负责应用启动时的各项初始化工作。
 */
class App : Application() {
    /**
     * Passed with channel to UMConfigure.init in onCreate as the app key and the distribution
     * channel.
     */
    val appId: String = "YOUR_UMENG_APP_KEY"
    val channel: String = "GooglePlay"

    // 伴生对象（静态成员）
    companion object {

        // 静态变量，用于存储应用的 Application 实例
        @JvmStatic
        lateinit var INSTANCE: App

        // 静态变量，用于存储主广告计数
        @JvmStatic
        var mainBannerCount: Int = 0

        // 静态常量，用于存储 GoogleBilling 配置
        @JvmStatic
        val billingConfig: BillingState = BillingState()

        // 获取应用实例的方法
        fun getInstance(): App {
            // Throws UninitializedPropertyAccessException if called before onCreate has assigned
            // INSTANCE.
            return INSTANCE
        }
    }

    // 应用創建時調用的方法
    override fun onCreate() {
        super.onCreate()

        // 保存全局Application实例
        INSTANCE = this

        // 创建BillingManager的配置对象
        val newConfig = BillingManager.BillingConfig()
        // Spreads the list into a new ArrayList, so later changes to the BillingManager config do
        // not alter billingConfig's list.
        newConfig.subSkuList = arrayListOf(*billingConfig.subSkuList.toTypedArray())
        // The validator is built from billingConfig.appKey.
        newConfig.validProcessor = Registry(billingConfig.appKey)
        // Missing SKU lists are replaced with empty lists, so BillingManager receives a non-null
        // list for each of the three kinds.
        if (newConfig.inAppSkuList == null) {
            newConfig.inAppSkuList = ArrayList()
        }
        if (newConfig.subSkuList == null) {
            newConfig.subSkuList = ArrayList()
        }
        if (newConfig.consumableSkuList == null) {
            newConfig.consumableSkuList = ArrayList()
        }
        if (newConfig.validProcessor == null) {
            throw IllegalArgumentException("validProcessor cannot be null, please call primaryKey() or validProcessor()")
        }

        // 使用配置对象初始化BillingManager的单例实例
        BillingManager.instance = BillingManager(newConfig, this)

        // Runs after BillingManager.instance has been assigned, so the singleton is already set
        // while the initializer runs.
        AppInitializer.initialize(this)

        // 根据存储的首选项设置屏幕旋转模式
        val prefRotationMode =
            PreferenceStore.getInstance().getInt("SCREEN_ROTATION", 1) // 默认为自动旋转（1）

        // 将首选项中的旋转模式设置为应用的旋转模式
        OrientationSetting.rotationMode = prefRotationMode

        // 设置默认的屏幕方向（2 为横屏，4 为竖屏）
        OrientationSetting.defaultOrientation = if (prefRotationMode == 2) 2 else 4

        // 多进程下为 WebView 设置数据目录后缀
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // 获取当前进程的名称
            val processName = Application.getProcessName()

            // 如果不是默认进程，设置WebView的数据存储目录后缀
            if (packageName != processName) {
                // On Android P and later, several processes cannot share one WebView data
                // directory, so each non-default process gets its own suffix. This must happen
                // before that process creates any WebView.
                WebView.setDataDirectorySuffix(processName)
            }
        }

        // 友盟统计
        UMConfigure.init(this, appId, channel, UMConfigure.DEVICE_TYPE_PHONE, "")
        // Page views are collected automatically instead of being reported by each screen.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)

        // 仅在主进程初始化 AdMob
        if (getCurrentProcessName() == getPackageName()) {
            // AdMob starts only in the process whose name equals the package name, and
            // AdInitListener receives the completion callback.
            MobileAds.initialize(this, AdInitListener())
        }

        // App Center
        AppCenter.start(
            this,
            Analytics::class.java,
            Crashes::class.java
        )
    }

    /**
     * Returns the name of the running-process entry whose pid matches this process. If no entry
     * matches, it returns the package name, so the caller treats the process as the main one.
     */
    fun getCurrentProcessName(): String {
        val manager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        for (runningAppProcess in manager.runningAppProcesses) {
            if (runningAppProcess.pid == Process.myPid()) {
                return runningAppProcess.processName
            }
        }
        return getPackageName()
    }
}
