/*
 * Runs the settings screen: it shows the rotation mode, sends each row's click to a listener
 * picked by an integer action code, and shows ads unless BillingManager reports a ready
 * subscription. A fresh start preloads the exit ad, wires listeners and loads the banner in
 * restoreState; a configuration change re-inflates the binding and repeats those steps on the new
 * views. Back presses pass through a shared AdManager counter before InterstitialResultCallback
 * finishes the activity.
 */
package com.ixletra.whatsappweb.settings

import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import app.ads2.AdConfig
import app.ads2.AdIdWrapper
import app.ads2.AdManager
import app.ads2.BooleanCallback
import app.ads2.NativeAdContainer
import app.ads2.SettingsCallbackAdapter
import app.billing.BillingManager
import app.clicks.ClickDispatcher
import app.listeners2.TargetActionClickListener
import app.listeners2.InsetsListener
import app.listeners2.MultiClickListener
import app.listeners2.ViewClickListener
import app.settings.SettingsClickListener
import settingsactions.SettingsLongClickListener
import app.orientation.OrientationSetting
import com.ixletra.whatsappweb.BaseActivity
import com.ixletra.whatsappweb.R
import com.ixletra.whatsappweb.ad.InternalReferralView
import com.ixletra.whatsappweb.databinding.ActivitySettingsBinding

class SettingsActivity : BaseActivity<ActivitySettingsBinding>() {

    /**
     * Sets the rotation label from OrientationSetting.rotationMode: 2 shows "always on", 4 shows "always
     * off", and any other value falls back to "follow phone settings".
     */
    fun updateRotationLabel() {
        val labelRes: Int = when (OrientationSetting.rotationMode) {
            2 -> R.string.always_on
            4 -> R.string.always_off
            else -> R.string.follow_phone_settings
        }
        binding.rotationNowText.text = getString(labelRes)
    }

    /**
     * Loads the banner with three ad unit ids, the "settings" tag, a native ad container and an
     * InternalReferralView.
     */
    fun setupBannerAd() {
        // Subscribers see no banner ad
        val isSubscribed = if (System.currentTimeMillis() < 0L) false else BillingManager.getInstance().isSubscriptionReady
        if (isSubscribed) {
            binding.adBanner.visibility = View.GONE
            return
        }
        val adContainer = NativeAdContainer(this)
        val referralView = InternalReferralView(true, this)
        val adConfig = AdConfig(
            "YOUR_BOTTOM_AD_UNIT_ID",
            "YOUR_EXIT_AD_UNIT_ID",
            "YOUR_NATIVE_AD_UNIT_ID",
            "settings"
        )
        binding.adBanner.load(this, AdIdWrapper(adConfig), adContainer, referralView, true)
    }

    /**
     * Only starts loading the shared exit interstitial; onBackPressed shows it, and finds
     * interstitialAd still null if this load has not finished.
     */
    fun showInterstitialAd() {
        val isSubscribed = if (System.currentTimeMillis() < 0L) false else BillingManager.getInstance().isSubscriptionReady
        if (isSubscribed) return
        AdManager.exitState.requestLoad(this, AdManager.exitAdIds)
    }

    override val isSubscriptionScreen: Boolean
        get() = true

    override val isNotLauncherScreen: Boolean
        get() = false

    override fun onOrientationLockChanged(locked: Boolean) {
    }

    fun getRootView(): View {
        return binding.contentLayout
    }

    public override fun createBinding(savedInstanceState: Bundle?): ActivitySettingsBinding {
        return ActivitySettingsBinding.inflate(layoutInflater)
    }

    override fun initView() {
        updateRotationLabel()
    }

    /**
     * Each listener gets this activity and an integer code that picks its action, so
     * SettingsClickListener serves both the back button (0) and the more row (1). This must run
     * again whenever the binding is replaced, because new views carry no listeners.
     */
    override fun initListeners() {
        binding.titleText.setOnLongClickListener(SettingsLongClickListener())
        binding.backButton.setOnClickListener(SettingsClickListener(this, 0))
        binding.rotationDivider.setOnClickListener(TargetActionClickListener(this, 5))
        binding.shareDivider.setOnClickListener(ViewClickListener(this, 6))
        binding.feedbackDivider.setOnClickListener(MultiClickListener(this, 10))
        binding.privacyDivider.setOnClickListener(ClickDispatcher(this, 8))
        binding.moreDivider.setOnClickListener(SettingsClickListener(this, 1))
    }

    override fun initLogic() {
        updateRotationLabel()
    }

    /**
     * With a saved bundle none of these run here; only a fresh start preloads the exit ad, wires
     * the rows and loads the banner.
     */
    override fun restoreState(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            showInterstitialAd()
            initListeners()
            setupBannerAd()
        }
    }

    override val headerView: View?
        get() {
            return binding.statusBarLand
        }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // The old banner is destroyed before the binding is swapped, since afterwards nothing
        // refers to the old ad view; the new layout then has to be rewired and reloaded below.
        binding.adBanner.destroyAd()
        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            getRootView().setOnApplyWindowInsetsListener(InsetsListener(this))
        }
        super.onConfigurationChanged(newConfig)
        showInterstitialAd()
        initListeners()
        updateRotationLabel()
        setupBannerAd()
    }

    override fun onBackPressed() {
        val callback = InterstitialResultCallback()
        val isSubscribed = if (System.currentTimeMillis() < 0L) false else BillingManager.getInstance().isSubscriptionReady
        if (isSubscribed) {
            callback.onResult(false)
        } else {
            val adapter = SettingsCallbackAdapter(callback)
            val exitState = AdManager.exitState
            val exitAdIds = AdManager.exitAdIds
            // Example with interval 3 and count 0: presses one and two raise count to 1 and 2 and
            // close the screen at once; press three reaches 3, resets count to 0 and offers the
            // ad. The reset happens even when no ad shows, so the next offer is again interval
            // presses away.
            val counter = AdManager.exitShowCounter
            // The exit ad is only offered once every `interval` back presses
            if (++counter.count >= counter.interval) {
                counter.count = 0
                if (!exitState.isShowing) {
                    // With no loaded ad the screen closes without one, and a load starts for a
                    // later offer.
                    if (exitState.interstitialAd == null) {
                        adapter.onResult(false)
                        exitState.requestLoad(this, exitAdIds)
                        return
                    }
                    exitState.show(this, exitAdIds, adapter)
                    return
                }
            }
            // Reached when count is still below interval or an exit ad is already showing.
            adapter.onResult(false)
        }
    }

    override fun onDestroy() {
        binding.adBanner.destroyAd()
        super.onDestroy()
    }

    override fun onPause() {
        binding.adBanner.bannerAd?.pause()
        super.onPause()
    }

    override fun onResume() {
        binding.adBanner.resume()
        super.onResume()
    }

    /** Closes the screen once the exit interstitial step is over, whether an ad showed or not. */
    inner class InterstitialResultCallback : BooleanCallback {
        override fun onResult(adHandled: Boolean) {
            finish()
        }
    }

    companion object {
        const val NO_FLAGS = 0
    }
}
