/*
 * Splash screen that counts launches for the banner ad, records the system auto-rotate setting and
 * then opens MainActivity. Once the requested orientation matches the stored default,
 * checkAdAndNavigate starts an interstitial preload for non-subscribers. It then polls on a
 * main-thread Handler until the ad is ready or the wait runs out. The applyOrientation override
 * and onConfigurationChanged can both restart this polling, and each restart clears pending
 * callbacks first, so only one poll chain runs at a time.
 */
package com.ixletra.whatsappweb

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import app.ads2.AdManager
import app.billing.BillingManager
import app.orientation.OrientationSetting
import app.prefs.PreferenceStore
import com.ixletra.whatsappweb.databinding.ActivityLauncherBinding

/**
 * Launcher 啟動頁Activity
 */
class LauncherActivity : BaseActivity<ActivityLauncherBinding>() {


    /**
     * Counts polls that found no ad. It is never reset, so a later call to checkAdAndNavigate
     * continues from the earlier count.
     */
    var waitCount = 0
    val handler = Handler(Looper.getMainLooper())

    override fun createBinding(savedInstanceState: Bundle?): ActivityLauncherBinding =
        ActivityLauncherBinding.inflate(layoutInflater)

    override fun initLogic() {
        //显示广告计数控制器
        val preferenceStore = PreferenceStore.getInstance()
        // The stored count rises by one per launch only while it is 0, 1 or 2, so it stops at 3.
        // For example, 2 becomes 3 and is saved, while 3 stays 3.
        App.mainBannerCount = preferenceStore.getInt(
            "PREF_SHOW_MAIN_BANNER_COUNT",
            0
        )
        if (App.mainBannerCount in 0..2) {
            PreferenceStore.getInstance().putInt(
                ++App.mainBannerCount,
                "PREF_SHOW_MAIN_BANNER_COUNT"
            )
        }

        // 读取系统自动旋转开关
        OrientationSetting.systemRotationOn = Settings.System.getInt(
        contentResolver,
        Settings.System.ACCELEROMETER_ROTATION, 0
        ) == 1

        // 当前方向符合预设时检查广告加载状态
        if (isOrientationAllowed) {
            // requestedOrientation was already set by applyOrientation during
            // BaseActivity.onCreate, before initLogic runs. If it does not match yet,
            // applyOrientation or onConfigurationChanged starts the polling later.
            checkAdAndNavigate()
        }
    }


    fun checkAdAndNavigate() {
        handler.removeCallbacksAndMessages(null) // 防止重复调用

        // 非订阅用户预加载广告
        var isSubscribed = false
        if (System.currentTimeMillis() >= 0L) {
            isSubscribed = BillingManager.getInstance().isSubscribed
        }
        if (!isSubscribed) {
            AdManager.mainState.requestLoad(this, AdManager.mainAdIds) // 预加载广告
        }

        handler.postDelayed(object : Runnable {
            override fun run() {
                // The poll succeeds as soon as AdManager.mainState holds an interstitial.
                val isAdLoaded: Boolean = AdManager.mainState.interstitialAd != null

                // The first check runs after 100 ms, then every 200 ms. waitCount grows only when
                // no ad is ready, so, starting from zero, the 24th empty check (about 100 + 23 ×
                // 200 = 4700 ms in) navigates without an ad.
                if (isAdLoaded || ++waitCount >= 24) {
                    // 广告加载完成或最大等待时间已到，跳转
                    goToMain(this@LauncherActivity)
                } else {
                    // 继续等待
                    handler.postDelayed(this, 200)
                }
            }
        }, 100)
    }

    val isOrientationAllowed: Boolean
        // 判断是否允许当前方向
        get() {
            // With in-app mode 1 and a USER request, any orientation is accepted.
            if (OrientationSetting.rotationMode == 1 && requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_USER) {
                return true // 自动旋转，忽略具体方向
            }
            // For default 2, only landscape or reverse-landscape requests pass; for 4, only
            // portrait or reverse-portrait requests pass; any other default passes.
            return when (OrientationSetting.defaultOrientation) {
                2 -> !(requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE && requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE)
                4 -> !(requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT && requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT)
                else -> true
            }
        }

    public override fun onConfigurationChanged(newConfig: Configuration) {
        // The layout is inflated again for the new configuration, then polling restarts from the
        // current waitCount.
        binding = ActivityLauncherBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onConfigurationChanged(newConfig)
        checkAdAndNavigate()
    }

    override fun applyOrientation(rotationMode: Int) {
        // In-app mode 1 leaves the orientation untouched. This override replaces BaseActivity's
        // version, so only the launcher changes and no other registered activity is affected.
        if (OrientationSetting.rotationMode == 1) return
        when (rotationMode) {
            2 -> {
                if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE || requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) return
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                // 当前已为横屏时检查广告加载
                if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    checkAdAndNavigate()
                }
            }

            4 -> {
                if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT || requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT) return
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                // 当前已为竖屏时检查广告加载
                if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    // When the device is already in portrait, polling starts here directly.
                    checkAdAndNavigate()
                }
            }

            else -> {}
        }
    }

    /**
     * Back presses are ignored, so the splash cannot be left before navigation.
     */
    override fun onBackPressed() {
        //do nothing
    }

    override fun initView() {
        // do nothing
    }

    override fun initListeners() {
//        do nothing
    }

    override fun onDestroy() {
        // Dropping pending polls keeps goToMain from running after the activity is destroyed.
        handler.removeCallbacksAndMessages(null) // 取消所有待执行的任务
        super.onDestroy()
    }

    companion object {
        fun goToMain(activity: LauncherActivity) {
            // finish removes the launcher, so pressing back in MainActivity does not return to it.
            activity.startActivity(Intent(activity, MainActivity::class.java))
            activity.finish()
        }
    }
}
