/*
 * Drives the home screen as three pages held in the companion pageState: main (1), privacy
 * springboard (2) and web (3). They are switched by toggling bottomLayout and guideLayout, and the
 * web page is one WebFragment tagged "WebF" inside fl_container. The companion appConfig carries
 * web mode, default mode and theme read from PreferenceStore. Toolbar, More menu and function
 * panel callbacks all funnel into setPanelTheme, setPage, setPageChanged and toggleKeyboardLock.
 * Keyboard height reaches ScrollCallback through a layout listener that initLogic installs and
 * onDestroy removes via a view tag. Ads load in initView unless the user is premium or on an
 * account screen, pause and resume with the lifecycle, and are destroyed in onDestroy; Back walks
 * the pages down to 1 and then exits.
 */
package com.ixletra.whatsappweb

import app.account.UserInfo
import actions.ScrollController
import app.ads2.AdConfig
import app.ads2.AdIdWrapper
import app.ads2.AdManager
import app.ads2.BannerAdView
import app.ads2.BooleanCallback
import app.ads2.ExitAdDialog
import app.ads2.MediumRectangleAdView
import app.ads2.NativeAdContainer
import app.ads2.NullSafeCallback
import app.util3.DialogHelpers
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import app.billing.BillingManager
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.ixletra.whatsappweb.ad.InternalReferralView
import com.ixletra.whatsappweb.ad.NativeBannerProvider
import com.ixletra.whatsappweb.databinding.ActivityMainBinding
import com.ixletra.whatsappweb.filemanager.FileSavedActivity
import com.ixletra.whatsappweb.multiples.MainFunctionView
import com.ixletra.whatsappweb.multiples.MultiEntryActivity
import com.ixletra.whatsappweb.web.WebFragment
import com.ixletra.whatsappweb.widgets.EnterWebGuideView
import com.ixletra.whatsappweb.widgets.MarqueeTextView
import com.ixletra.whatsappweb.widgets.StatusBar
import com.ixletra.whatsappweb.widgets.Toolbar
import com.ixletra.whatsappweb.widgets.WebFunPanel
import app.util2.CodeTestReport
import common.RatingDialogConfig
import app.util2.ShareHelper
import app.util2.MiscUtils
import dialogs.MaterialDialogBuilder
import home.ActionCallback
import home.FunPanelClickListener
import home.MainActivityLayoutListener
import app.listeners2.MainBackClickListener
import app.listeners2.MainClickListener
import app.listeners2.MainDownloadClickListener
import app.listeners2.MainRateLauncher
import app.listeners2.MainSettingsClickListener
import app.listeners2.MainFunPanelListener
import app.listeners2.MainStateRunnable
import app.listeners2.MainSubscriptionClickListener
import app.listeners2.WebFrameCallback
import home.SwitchModeDialogListener
import home.WebModeHolder
import launcher.ActivityLauncher
import app.util.PermissionUtil
import app.prefs.PreferenceStore
import app.orientation.OrientationSetting
import app.statusbar.GlobalLayoutListener
import app.statusbar.KeyboardHeightUtil
import app.statusbar.StatusBarDarkMode
import app.statusbar.ToastHelper
import app.web.Callback
import app.web.LogoutCancelHandler
import app.web.LogoutHandler
import app.web.FullScreenHandler
import webchat.RatingDialog
import app.web.ScreenController
import app.web.SwitchModeDialog
import app.web.WebFragmentRunnable
import webchat.WebModeState
import app.panel.ActionBarPopup
import app.panel.SpeechTextView
import app.panel.WhatsWebView
import java.util.Objects

open class MainActivity : BaseActivity<ActivityMainBinding>(), ScreenController, ActionCallback, Callback, ScrollController {
    /**
     * Reused from the fragment manager by tag "WebF" when one exists, otherwise created in
     * initLogic. Many callers guard with ::webFragment.isInitialized. isWebModeTheme, the keyboard
     * callback and the REFRESH and Back paths read it directly, so they rely on initLogic having
     * assigned it.
     */
    lateinit var webFragment: WebFragment

    /**
     * The fragment shown last. initLogic hides it in the same transaction that adds or shows
     * webFragment, then stores webFragment here. It is null in a new instance.
     */
    var lastWebFragment: WebFragment? = null

    /**
     * Holds panelMode and keyboardEnabled across configuration changes, as ViewModelProvider keeps
     * it. It is assigned in initLogic, so setPanelTheme, toggleKeyboardLock and isFull must not
     * run before that.
     */
    lateinit var viewModel: MainViewModel

    /**
     * Set in onCreate from whether a saved state exists. When true, initLogic skips the
     * interstitial, the enter_home event and the fragment transaction, and instead reapplies
     * theme, panel mode and toolbar flags. The show methods also skip their analytics events.
     */
    var isRecreated = false
    /**
     * The rating dialog last opened by the HELP action or after recreation. onDestroy dismisses it
     * so it does not outlive the window.
     */
    var dialog: RatingDialog? = null
    /**
     * Created in initView only for non-premium, non-account screens and otherwise stays null. In
     * that case onBackPressed falls through to a plain finish.
     */
    var exitAdDialog: ExitAdDialog? = null
    /**
     * Speech-to-text overlay added to android.R.id.content. While it has a parent, keyboard height
     * changes and Back are handled for it first and go no further.
     */
    var speechPopup: SpeechTextView? = null
    /** The select-all mark of the home select bar, flipped by MainSubscriptionClickListener(1). */
    var isAllSelected = false
    /**
     * When set, the next keyboard height change sends speechText to the chat once and clears this
     * flag.
     */
    var pendingScroll = false
    /**
     * True when the process name differs from the package name, which initLogic treats as an
     * account screen. initView, onResume, onBackPressed and the web guide visibility all read it.
     */
    var isAccountProcess = false
    /**
     * Read from the USERINFO extra in initLogic and copied to the fragment and its web view.
     * finishWithResult hands it back in the result Intent.
     */
    var userInfo: UserInfo? = null

    /** The More menu's and the function panel's session: it reports their items to this screen. */
    val actionDispatcher = FullScreenHandler()
    /**
     * One instance shared by the GlobalLayoutListener from initLogic and by onActivityResult,
     * which calls it directly with height 0.
     */
    val scrollCallback = ScrollCallback()
    /**
     * Text that the keyboard callback sends to the chat when pendingScroll is set; it starts
     * empty.
     */
    var speechText = ""
    /**
     * Main-looper handler used by postToolbarState, postUiUpdate and the 100 ms delayed step after
     * a speech result.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * Registered as a field initializer, because Activity Result launchers must be registered
     * before the activity reaches STARTED.
     */
    val launcher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            androidx.core.view.inputmethod.a_2(this, 11)
        )
    /**
     * Last code from onCodeShown, or -1 until one arrives. showWebEntry reports it when the page
     * is entered later.
     */
    var lastCode = -1

    companion object {
        // 1: main page, 2: privacy (springboard) page, 3: web page
        @JvmField
        var pageState = 1

        /**
         * Controls addButton through updateSpringboardButton. After recreation it is reposted with
         * showPanelBg via postToolbarState; as companion fields, both outlive each activity
         * instance.
         */
        @JvmField
        var showTopBar = false

        @JvmField
        var showPanelBg = false

        /**
         * Shared web mode, default web mode and theme mode. initLogic fills it from
         * PreferenceStore, and changeWebMode, onAdvancedModeChanged and setPage update it.
         */
        @JvmField
        val appConfig = WebModeState()

        /**
         * Its state's defaultWebMode is the fallback whenever WEB_MODE has no stored value, both
         * in initLogic and in showSwitchModeDialog.
         */
        @JvmField
        val modeHolder = WebModeHolder(appConfig)
    }

    /**
     * Reacts to keyboard height from the layout listener: a height above 0 means the keyboard is
     * open, and 0 or less means it is closed.
     */
    inner class ScrollCallback : KeyboardHeightUtil.OnKeyboardHeightChangedListener {

        override fun onHeightChanged(height: Int) {
            // The listener can fire after the binding is released; in that case nothing is
            // touched.
            if (_binding == null) {
                return
            }

            // An attached speech popup consumes the event, returning before the web fragment is
            // touched.
            val popup = speechPopup
            if (popup != null && popup.parent != null) {
                val speech = speechPopup!!
                // With the keyboard closed and the popup's status bar not visible there is nothing
                // to redo, so showFullScreen is skipped.
                if (height <= 0 && speech.binding.statusBar.visibility != View.VISIBLE) {
                    return
                }
                speech.showFullScreen()
                return
            }

            // Only a logged-in chat reposts its scroll work. When the keyboard closes,
            // WebFragmentRunnable(fragment, 1) is posted; when it opens, the scroll view is first
            // made scrollable and a different runnable is posted. Posting runs the work after the
            // current layout pass.
            val fragment = webFragment
            // The !! on webView and binding throws if the fragment's view is not created yet, so
            // this path needs the fragment attached.
            if (fragment.webView!!.isLoginSuc()) {
                var webBinding = fragment.binding!!
                val runnable: Runnable
                if (height <= 0) {
                    runnable = WebFragmentRunnable(fragment, 1)
                } else {
                    webBinding.scrollView.setScrollable(true)
                    webBinding = fragment.binding!!
                    runnable = androidx.core.widget.a_2(fragment, 8)
                }
                webBinding.scrollView.post(runnable)
            }

            // An open keyboard refreshes the fragment directly, while a closed one goes through
            // refreshWebFragment, which performs the same guarded refresh.
            if (height > 0) {
                if (::webFragment.isInitialized) {
                    webFragment.refreshView()
                }
            } else {
                refreshWebFragment()
            }

            // The flag is cleared before sending, so each set of pendingScroll sends speechText at
            // most once.
            if (pendingScroll) {
                pendingScroll = false
                if (::webFragment.isInitialized) {
                    webFragment.sendTextToChat(speechText, true)
                }
            }
        }
    }

    /**
     * Sets scanLayout and toolLayout to the content width and shifts both by the same offset so
     * they sit centred in a root of rootWidth. For example, a root of 1200 and content of 800
     * gives translationX (1200/2 - 800/2) = 200. Content wider than the root gives a negative
     * shift.
     */
    fun updateContentWidth(rootWidth: Int) {
        val contentWidth = StatusBarDarkMode.getContentWidth()
        val mainParams = binding.scanLayout.layoutParams
        mainParams.width = contentWidth
        binding.scanLayout.layoutParams = mainParams
        // Keep the content centred inside the wider root
        val offset = rootWidth / 2.0f - contentWidth / 2.0f
        binding.scanLayout.translationX = offset
        binding.scanLayout.requestLayout()
        val springboardParams = binding.toolLayout.layoutParams
        springboardParams.width = contentWidth
        binding.toolLayout.layoutParams = springboardParams
        binding.toolLayout.translationX = offset
        binding.toolLayout.requestLayout()
        // Page visibility is reapplied after the resize. On page 2 or 3 this also reruns the
        // page's entry steps, such as showWebEntry's colours and keyboard hiding.
        restoreState()
    }

    /**
     * Inflates activity_main with no parent and looks up each required view by id. The run block
     * returns from createBinding once every view is found; a missing view breaks out of run, and
     * the throw below names it.
     */
    override fun createBinding(savedInstanceState: Bundle?): ActivityMainBinding {
        val root = layoutInflater.inflate(R.layout.activity_main, null as ViewGroup?, false)
        // The id of the first required view that is not found is reported below
        var missingId = R.id.cl_direct_chat
        // missingId is written before each lookup, so when a lookup fails it still holds the id of
        // that view.
        run {
            val clDirectChat = ViewBindings.findChildViewById<MainFunctionView>(root, missingId) ?: return@run
            missingId = R.id.cl_main_content
            val clMainContent = ViewBindings.findChildViewById<ConstraintLayout>(root, missingId) ?: return@run
            missingId = R.id.cl_multi_accountant
            val clMultiAccountant = ViewBindings.findChildViewById<MainFunctionView>(root, missingId) ?: return@run
            missingId = R.id.cl_page_main
            val clPageMain = ViewBindings.findChildViewById<ConstraintLayout>(root, missingId) ?: return@run
            missingId = R.id.cl_recovery
            val clRecovery = ViewBindings.findChildViewById<ConstraintLayout>(root, missingId) ?: return@run
            // The inflated root is itself the ConstraintLayout and is passed to the binding twice,
            // as its root and as cl_root.
            val clRoot = root as ConstraintLayout
            missingId = R.id.cl_springboard
            val clSpringboard = ViewBindings.findChildViewById<ConstraintLayout>(root, missingId) ?: return@run
            missingId = R.id.cl_springboard_content
            val clSpringboardContent = ViewBindings.findChildViewById<ConstraintLayout>(root, missingId) ?: return@run
            missingId = R.id.cl_status
            val clStatus = ViewBindings.findChildViewById<MainFunctionView>(root, missingId) ?: return@run
            missingId = R.id.enter_web_guide_view
            val enterWebGuideView = ViewBindings.findChildViewById<EnterWebGuideView>(root, missingId) ?: return@run
            missingId = R.id.fl_container
            val flContainer = ViewBindings.findChildViewById<FrameLayout>(root, missingId) ?: return@run
            missingId = R.id.gp_exit
            val gpExit = ViewBindings.findChildViewById<Group>(root, missingId) ?: return@run
            missingId = R.id.gp_select
            // A lookup whose result is dropped still ends the bind with the error below when that
            // view is absent from the layout.
            ViewBindings.findChildViewById<Group>(root, missingId) ?: return@run
            missingId = R.id.home_ad
            val homeAd = ViewBindings.findChildViewById<NativeBannerProvider>(root, missingId) ?: return@run
            missingId = R.id.ib_premium
            val ibPremium = ViewBindings.findChildViewById<ImageButton>(root, missingId) ?: return@run
            missingId = R.id.ib_settings
            val ibSettings = ViewBindings.findChildViewById<ImageButton>(root, missingId) ?: return@run
            missingId = R.id.iv_delete
            val ivDelete = ViewBindings.findChildViewById<ImageView>(root, missingId) ?: return@run
            missingId = R.id.iv_download_status
            val ivDownloadStatus = ViewBindings.findChildViewById<FloatingActionButton>(root, missingId) ?: return@run
            missingId = R.id.iv_main_privacy
            ViewBindings.findChildViewById<ImageView>(root, missingId) ?: return@run
            missingId = R.id.iv_recognize_speech
            val ivRecognizeSpeech = ViewBindings.findChildViewById<ImageView>(root, missingId) ?: return@run
            missingId = R.id.iv_recovery
            ViewBindings.findChildViewById<ImageView>(root, missingId) ?: return@run
            missingId = R.id.iv_screen_rotate
            val ivScreenRotate = ViewBindings.findChildViewById<FloatingActionButton>(root, missingId) ?: return@run
            missingId = R.id.iv_select_all_panel
            val ivSelectAllPanel = ViewBindings.findChildViewById<ImageView>(root, missingId) ?: return@run
            missingId = R.id.iv_springboard_back
            val ivSpringboardBack = ViewBindings.findChildViewById<ImageView>(root, missingId) ?: return@run
            missingId = R.id.scroll_main
            ViewBindings.findChildViewById<NestedScrollView>(root, missingId) ?: return@run
            missingId = R.id.scroll_springboard
            ViewBindings.findChildViewById<NestedScrollView>(root, missingId) ?: return@run
            missingId = R.id.space_title_main
            ViewBindings.findChildViewById<LinearLayout>(root, missingId) ?: return@run
            missingId = R.id.space_toolbar_1
            ViewBindings.findChildViewById<LinearLayout>(root, missingId) ?: return@run
            missingId = R.id.springboard_ad
            val springboardAd = ViewBindings.findChildViewById<NativeBannerProvider>(root, missingId) ?: return@run
            missingId = R.id.status_bar
            val statusBar = ViewBindings.findChildViewById<StatusBar>(root, missingId) ?: return@run
            missingId = R.id.status_bar_land
            val statusBarLand = ViewBindings.findChildViewById<View>(root, missingId) ?: return@run
            missingId = R.id.textView
            ViewBindings.findChildViewById<TextView>(root, missingId) ?: return@run
            missingId = R.id.tool_bar
            val toolBar = ViewBindings.findChildViewById<Toolbar>(root, missingId) ?: return@run
            missingId = R.id.tv_continue
            val tvContinue = ViewBindings.findChildViewById<TextView>(root, missingId) ?: return@run
            missingId = R.id.tv_exit
            ViewBindings.findChildViewById<TextView>(root, missingId) ?: return@run
            missingId = R.id.tv_guide
            ViewBindings.findChildViewById<TextView>(root, missingId) ?: return@run
            missingId = R.id.tv_num_selected
            ViewBindings.findChildViewById<TextView>(root, missingId) ?: return@run
            missingId = R.id.tv_privacy_policy
            val tvPrivacyPolicy = ViewBindings.findChildViewById<TextView>(root, missingId) ?: return@run
            missingId = R.id.tv_recovery
            ViewBindings.findChildViewById<MarqueeTextView>(root, missingId) ?: return@run
            missingId = R.id.tv_select_all_tips
            ViewBindings.findChildViewById<TextView>(root, missingId) ?: return@run
            missingId = R.id.tv_title_1
            ViewBindings.findChildViewById<TextView>(root, missingId) ?: return@run
            missingId = R.id.v_bg_btn_exit
            val vBgBtnExit = ViewBindings.findChildViewById<View>(root, missingId) ?: return@run
            missingId = R.id.v_bg_exit
            val vBgExit = ViewBindings.findChildViewById<View>(root, missingId) ?: return@run
            missingId = R.id.v_bg_guide
            val vBgGuide = ViewBindings.findChildViewById<View>(root, missingId) ?: return@run
            missingId = R.id.v_bg_select_bar
            val vBgSelectBar = ViewBindings.findChildViewById<View>(root, missingId) ?: return@run
            missingId = R.id.v_bg_web_entry
            val vBgWebEntry = ViewBindings.findChildViewById<MainFunctionView>(root, missingId) ?: return@run
            missingId = R.id.v_delete_content
            val vDeleteContent = ViewBindings.findChildViewById<View>(root, missingId) ?: return@run
            missingId = R.id.v_fake_send_btn
            val vFakeSendBtn = ViewBindings.findChildViewById<View>(root, missingId) ?: return@run
            missingId = R.id.view_container_padding_top
            val viewContainerPaddingTop = ViewBindings.findChildViewById<View>(root, missingId) ?: return@run
            missingId = R.id.view_interval
            val viewInterval = ViewBindings.findChildViewById<View>(root, missingId) ?: return@run
            missingId = R.id.web_bottom_ad
            val webBottomAd = ViewBindings.findChildViewById<NativeBannerProvider>(root, missingId) ?: return@run
            missingId = R.id.web_fun_panel
            val webFunPanel = ViewBindings.findChildViewById<WebFunPanel>(root, missingId) ?: return@run
            // Arguments are positional and must follow the binding constructor's parameter order.
            // Swapping two views of the same type compiles but binds them wrongly.
            return ActivityMainBinding(
                clRoot, clDirectChat,
                clMainContent, clMultiAccountant, clPageMain, clRecovery,
                clRoot, clSpringboard, clSpringboardContent, clStatus, enterWebGuideView,
                flContainer, gpExit, homeAd, ibPremium,
                ibSettings, ivDelete, ivDownloadStatus, ivRecognizeSpeech, ivScreenRotate,
                ivSelectAllPanel, ivSpringboardBack, springboardAd, statusBar, statusBarLand,
                toolBar, tvContinue, tvPrivacyPolicy, vBgBtnExit, vBgExit,
                vBgGuide, vBgSelectBar, vBgWebEntry, vDeleteContent, vFakeSendBtn,
                viewContainerPaddingTop, viewInterval, webBottomAd, webFunPanel
            )
        }
        // Reached only when a required view is missing. getResourceName yields the full
        // "package:id/name" form, for example the entry fl_container for a missing container.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initView() {
        val isPremium = if (System.currentTimeMillis() < 0L) false else BillingManager.getInstance().isPremium
        // Premium users and account screens get no ads: the containers are hidden and initView
        // ends here.
        if (isPremium || isAccountProcess) {
            binding.bannerAd.visibility = View.GONE
            binding.nativeAd.visibility = View.GONE
            binding.footerAd.visibility = View.GONE
            return
        }

        // Each slot is given its own AdConfig of three unit ids plus a string tag, wrapped in
        // AdIdWrapper. It is loaded with a layout view and an InternalReferralView; the boolean
        // passed to InternalReferralView differs between the web banner and the other slots.
        val mainBannerId = AdConfig(
            "ca-app-pub-0000000000000000/0000000001",
            "ca-app-pub-0000000000000000/0000000002",
            "ca-app-pub-0000000000000000/0000000003",
            "home_b"
        )
        // bannerAd and nativeAd both use a MediumRectangleAdView with a final true argument and 4
        // dp-unit corners. footerAd differs in using BannerAdView and in its final argument.
        binding.bannerAd.load(
            this,
            AdIdWrapper(mainBannerId),
            MediumRectangleAdView(this),
            InternalReferralView(true, this),
            true,
        )
        binding.bannerAd.setCornerRadius(4.0f)

        val nativeConfig = AdConfig(
            "ca-app-pub-0000000000000000/0000000004",
            "ca-app-pub-0000000000000000/0000000005",
            "ca-app-pub-0000000000000000/0000000006",
            "privacy_t"
        )
        binding.nativeAd.load(
            this,
            AdIdWrapper(nativeConfig),
            MediumRectangleAdView(this),
            InternalReferralView(true, this),
            true,
        )
        binding.nativeAd.setCornerRadius(4.0f)

        // The footer's last load argument becomes true only once App.mainBannerCount reaches 3.
        // For example, a count of 2 passes false and 3 passes true.
        val shouldLoadFooter = App.mainBannerCount >= 3
        val footerConfig = AdConfig(
            "ca-app-pub-0000000000000000/0000000007",
            "ca-app-pub-0000000000000000/0000000008",
            "ca-app-pub-0000000000000000/0000000009",
            "web_b"
        )
        binding.footerAd.load(
            this,
            AdIdWrapper(footerConfig),
            BannerAdView(this),
            InternalReferralView(false, this),
            shouldLoadFooter,
        )
        // The footer background depends on the referral view: the default white unless a referral
        // view exists whose parent is this banner, in which case the referral colour is used and
        // also applied to that view.
        val webBottomAd = binding.footerAd
        webBottomAd.defaultBgColorRes = R.color.white
        webBottomAd.referralBgColorRes = R.color.color_bg_web_internal_referral
        val referralView = webBottomAd.referralView
        // Without an attached referral view the banner keeps its plain background colour
        val referralDetached =
            referralView == null || referralView.parent == null || referralView.parent != webBottomAd
        val bgPaint = webBottomAd.bgPaint
        if (referralDetached) {
            bgPaint.color = ResourcesCompat.getColor(webBottomAd.resources, webBottomAd.defaultBgColorRes, null)
        } else {
            bgPaint.color = ResourcesCompat.getColor(webBottomAd.resources, webBottomAd.referralBgColorRes, null)
            webBottomAd.referralView?.setRootBackgroundColor(R.color.color_bg_web_internal_referral)
        }
        // invalidate makes the banner redraw with the bgPaint colour just chosen.
        webBottomAd.invalidate()

        if (!isAccountProcess) {
            // The exit dialog's onShow runs the same steps as the last branch of onBackPressed: it
            // finishes the activity and cancels and clears the shared DialogHelpers countdown
            // timer. onDismiss does nothing.
            exitAdDialog = ExitAdDialog(
                this,
                AdIdWrapper(AdConfig("ca-app-pub-0000000000000000/0000000010", "110")),
                NativeAdContainer(this),
                InternalReferralView(true, this),
                object : ExitAdDialog.ExitAdCallback {
                    override fun onShow() {
                        finish()
                        val timer = DialogHelpers.countDownTimer
                        if (timer != null) {
                            timer.cancel()
                            DialogHelpers.countDownTimer = null
                        }
                    }

                    override fun onDismiss() {
                    }
                }
            )
        }
    }

    /**
     * Shows or hides the first-run web guide and routes each view's clicks to a shared listener
     * class built with an int and this activity. Toolbar actions are handled inline below.
     */
    override fun initListeners() {
        // SHOW_ENTER_WEB_GUIDE defaults to true and showWebEntry writes it false, so the guide
        // appears only until the web page is first entered.
        if (PreferenceStore.get().preferences.getBoolean("SHOW_ENTER_WEB_GUIDE", true)) {
            binding.scanLayout.viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // Removed on the first layout, so the guide is anchored once, after
                        // moreFunction has its laid-out position.
                        binding.scanLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        binding.webGuide.visibility = View.VISIBLE
                        binding.webGuide.setAnchor(binding.moreFunction)
                    }
                }
            )
            // Both guide listeners are installed only in this branch; a hidden guide gets none.
            binding.webGuide.vBgEntry.setOnClickListener(MainClickListener(0, this))
            binding.webGuide.setOnClickListener(MainDownloadClickListener(1, this))
        } else {
            binding.webGuide.visibility = View.GONE
        }

        binding.closeImage.setOnClickListener(MainBackClickListener(1, this))
        binding.titleText.setOnClickListener(MainClickListener(2, this))
        binding.subtitleText.setOnClickListener(MainSettingsClickListener(1, this))
        binding.moreFunction.setOnClickListener(MainSubscriptionClickListener(2, this))
        binding.loginFunction.setOnClickListener(MainDownloadClickListener(2, this))
        binding.scanFunction.setOnClickListener(MainBackClickListener(2, this))
        binding.settingsFunction.setOnClickListener(MainClickListener(3, this))
        binding.contentLayout.setOnClickListener(MainSettingsClickListener(2, this))
        binding.backButton.setOnClickListener(MainSettingsClickListener(0, this))
        binding.menuButton.setOnClickListener(MainSubscriptionClickListener(0, this))
        binding.addButton.setOnClickListener(MainDownloadClickListener(0, this))
        binding.sideImage.setOnClickListener(MainBackClickListener(0, this))
        binding.cameraButton.setOnClickListener(MainClickListener(1, this))
        binding.logoImage.setOnClickListener(FunPanelClickListener())
        binding.highlightView.setOnClickListener(MainSubscriptionClickListener(1, this))
        binding.toolbar.listener =
            object : Toolbar.ActionListener {

                override fun onAction(action: Toolbar.ToolbarAction?, view: View?) {
                    when (action) {
                        Toolbar.ToolbarAction.BACK -> onBackPressed()

                        // HELP is ignored after login and once the guide flag is set. The flag is
                        // set before the dialog shows, so repeated taps open at most one rating
                        // dialog.
                        Toolbar.ToolbarAction.HELP -> {
                            if (isWebMode()) {
                                return
                            }
                            if (OrientationSetting.guideShown) {
                                return
                            }
                            OrientationSetting.guideShown = true
                            val rateDialog = RatingDialog(RatingDialogConfig(), this@MainActivity)
                            rateDialog.show()
                            dialog = rateDialog
                        }

                        Toolbar.ToolbarAction.PENDING -> {
                            if (this@MainActivity::webFragment.isInitialized) {
                                webFragment.binding?.pendingUrl?.visibility
                            }
                        }

                        Toolbar.ToolbarAction.MORE -> {
                            // The !! relies on the toolbar passing the tapped view with MORE; a
                            // null view throws here.
                            showMoreMenu(view!!)
                        }

                        Toolbar.ToolbarAction.FILES_SAVED -> {
                            openSavedFiles()
                        }

                        Toolbar.ToolbarAction.KEYBOARD -> toggleKeyboardLock()

                        Toolbar.ToolbarAction.REFRESH -> {
                            webFragment.refreshPage()
                            DialogHelpers.logEvent("click_refresh")
                        }

                        else -> {}
                    }
                }
            }
    }

    override fun initLogic() {
        // A missing extra gives a null userInfo, which still flows to the title, the fragment and
        // the result Intent.
        userInfo = intent.getParcelableExtra<UserInfo>("USERINFO")
        binding.toolbar.binding.tvTitle.text = ShareHelper.toInternalName(this, userInfo)

        val app = App.getInstance()
        // Running outside the main process marks an account screen and forces the web page.
        if (app.getCurrentProcessName() != app.packageName) {
            isAccountProcess = true
            pageState = 3
        }

        // THEME_MODE and WEB_MODE_DEFAULT default to 0, and WEB_MODE falls back to modeHolder's
        // default web mode. appConfig's themeMode mirrors WhatsWebView.themeMode.
        WhatsWebView.themeMode = PreferenceStore.get().getInt("THEME_MODE", 0)
        appConfig.defaultWebMode = PreferenceStore.get().getInt("WEB_MODE_DEFAULT", 0)
        appConfig.webMode = PreferenceStore.get().getInt("WEB_MODE", modeHolder.state.defaultWebMode)
        appConfig.themeMode = WhatsWebView.themeMode

        // Runs only on a fresh start for non-premium users. If an interstitial is loaded and none
        // is showing, it is marked showing, loadState.status is set to 0 and it is shown;
        // otherwise status is set to 1.
        if (!isRecreated) {
            val isPremium = if (System.currentTimeMillis() < 0L) false else BillingManager.getInstance().isPremium
            if (!isPremium) {
                val interAd = AdManager.mainState
                val loadState = AdManager.loadState
                if (interAd.interstitialAd != null && !AdManager.isShowing) {
                    // isShowing is set before show, so a second entry here while the ad is up
                    // takes the status 1 branch instead of showing again.
                    AdManager.isShowing = true
                    loadState.status = 0
                    val callback = NullSafeCallback(null)
                    interAd.show(this, AdManager.mainAdIds, callback)
                } else {
                    loadState.status = 1
                }
            }
        }

        binding.bottomLayout.viewTreeObserver.addOnGlobalLayoutListener(
            MainActivityLayoutListener(this)
        )
        // Runs before webFragment is assigned just below, so in a new instance its isInitialized
        // guard skips the refresh.
        refreshWebFragment()

        // Reuses the fragment that the fragment manager restored under "WebF", so recreation does
        // not add a second copy.
        webFragment = (supportFragmentManager.findFragmentByTag("WebF") as? WebFragment) ?: WebFragment()
        viewModel = ViewModelProvider(this).get(MainViewModel::class.java)
        webFragment.userInfo = userInfo
        webFragment.webView?.userInfo = userInfo

        // Fresh start only: logs enter_home, sets title and Help, commits the fragment into
        // fl_container, then sets theme, camera icon, overlay and More visibility.
        if (!isRecreated) {
            DialogHelpers.logEvent("enter_home")
            binding.toolbar.binding.tvTitle.text = ShareHelper.toInternalName(this, userInfo)
            binding.toolbar.setHelpVisible(!isWebMode())

            val transaction = supportFragmentManager.beginTransaction()
            // lastWebFragment is null in a new instance, so nothing is hidden on the first commit.
            lastWebFragment?.let(transaction::hide)
            // An unadded fragment is added with the "WebF" tag that the lookup above uses; an
            // added one is just shown.
            val commit = if (!webFragment.isAdded) {
                transaction.add(R.id.fl_container, webFragment, "WebF")
            } else {
                transaction.show(webFragment)
            }
            commit.commit()

            lastWebFragment = webFragment
            setPanelTheme(isWebModeTheme())
            isWebModeTheme()
            isWebModeTheme()
            isWebModeTheme()
            binding.cameraButton.setImageResource(R.drawable.ic_baseline_screen_rotation_24)
            binding.overlayView.visibility = View.GONE
            binding.toolbar.setMoreVisible(isWebMode())
            refreshWebFragment()
            updateSpringboardButton()
        }

        // After recreation the views are new, so theme, panel mode and toolbar flags are applied
        // again from the view model and the companion fields.
        if (isRecreated) {
            setPanelTheme(isWebModeTheme())
            setPageChanged(viewModel.panelMode.value ?: 0)
            postToolbarState(showTopBar, showPanelBg)
        }

        // Items reported from the More menu and the function panel now call back into this
        // activity.
        actionDispatcher.listener = this
        binding.toolbar.setHelpVisible(!isWebMode())
        // More shows only after login and while the fragment's pendingUrl view is not visible. A
        // null fragment binding hides it too.
        val showMore = if (webFragment.isLoginSuccess()) {
            val webBinding = webFragment.binding
            webBinding != null && webBinding.pendingUrl.visibility != View.VISIBLE
        } else {
            false
        }
        binding.toolbar.setMoreVisible(showMore)
        binding.toolbar.setKeyboardVisible(isWebMode())
        // The guide is hidden on account screens even while SHOW_ENTER_WEB_GUIDE is still true.
        binding.webGuide.visibility =
            if (PreferenceStore.get().preferences.getBoolean("SHOW_ENTER_WEB_GUIDE", true) && !isAccountProcess) {
                View.VISIBLE
            } else {
                View.GONE
            }

        // FLAG_LAYOUT_NO_LIMITS is cleared only when it is set, so the window is laid out inside
        // the screen bounds again.
        if ((window.attributes.flags and WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS) != 0) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }

        val contentView = window.findViewById<FrameLayout>(android.R.id.content)
        // The starting keyboard height goes in a one-element array, a mutable holder passed to
        // GlobalLayoutListener together with scrollCallback.
        val initialKeyboardHeight = KeyboardHeightUtil.getKeyboardHeight(window)
        val heightHolder = intArrayOf(initialKeyboardHeight)
        val listener = GlobalLayoutListener(window, heightHolder, scrollCallback)
        contentView.viewTreeObserver.addOnGlobalLayoutListener(listener)
        // Stored so that onDestroy can remove the listener again
        contentView.setTag(-8, listener)

        // After recreation the rating dialog is shown again when the guide flag is set, since
        // onDestroy dismissed the old instance's dialog.
        if (isRecreated && OrientationSetting.guideShown && !isAccountProcess) {
            val rateDialog = RatingDialog(RatingDialogConfig(), this)
            rateDialog.show()
            dialog = rateDialog
        }

        // setPage applies the stored theme to the fragment and panel, then restoreState re-enters
        // the current page.
        setPage(WhatsWebView.themeMode)
        restoreState()
    }

    /**
     * Chooses status bar, toolbar and badge colours in three cases: with the function panel
     * visible (dark panel colour or primary), a dark page without the panel (web top dark, badge
     * shown), or plain primary. Here webMode means the dark theme.
     */
    fun setPanelTheme(webMode: Boolean) {
        if (binding.webPanel.visibility == View.VISIBLE) {
            binding.badgeView.visibility = View.GONE
            val statusBarColor = if (webMode) R.color.color_panel_bg_dark else R.color.color_primary_dark
            binding.statusBar.setBackgroundColor(ContextCompat.getColor(this, statusBarColor))
            val toolbarColor = if (webMode) R.color.color_panel_bg_dark else R.color.color_primary
            binding.toolbar.setBackgroundColor(ContextCompat.getColor(this, toolbarColor))
            // The keyboard tint needs the keyboardEnabled value, so viewModel must already be
            // assigned.
            binding.toolbar.updateTint(webMode, viewModel.isKeyboardEnabled())
            binding.webPanel.applyTheme(webMode)
        } else if (webMode) {
            binding.badgeView.visibility = View.VISIBLE
            binding.statusBar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_web_top_dark))
            binding.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_web_top_dark))
            binding.toolbar.updateTint(true, viewModel.isKeyboardEnabled())
        } else {
            binding.badgeView.visibility = View.GONE
            binding.statusBar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_primary_dark))
            binding.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_primary))
            binding.toolbar.updateTint(false, viewModel.isKeyboardEnabled())
        }

        // On page 1 or 2, with bottomLayout or guideLayout visible, dark status-bar mode is
        // cleared and the status bar is forced to primary, overriding the colours above.
        if (binding.bottomLayout.visibility != View.VISIBLE && binding.guideLayout.visibility != View.VISIBLE) {
            return
        }
        StatusBarDarkMode.clearDarkMode(this)
        binding.statusBar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_primary))
    }

    /**
     * Any mode other than 0 is stored as 1 under WEB_MODE; for example 2 becomes 1. The raw mode
     * still goes to the web view, which then reloads.
     */
    fun changeWebMode(mode: Int) {
        appConfig.webMode = if (mode == 0) 0 else 1
        PreferenceStore.get().putInt(appConfig.webMode, "WEB_MODE")
        PreferenceStore.get().getInt("WEB_MODE", appConfig.webMode)
        if (::webFragment.isInitialized) {
            // The !! assumes the fragment's web view exists once the fragment is assigned.
            webFragment.webView!!.changeWebMode(mode)
            webFragment.webView!!.refresh(true)
        }
    }

    /**
     * isRepeatedTap debounces repeated taps on the same view id. When the package cannot be
     * launched, the Play Store opens with percent-encoded referrer parameters. Example:
     * "pkg&referrer=utm_source%3D<own package>%26utm_campaign%3Dweb_home".
     */
    fun openWhatsAppLink(view: View, packageName: String) {
        if (!MiscUtils.isRepeatedTap(view.id)) {
            val launched = ActivityLauncher.launchInstalledPackage(this, packageName)
            if (!launched) {
                val downloadLink =
                    "$packageName&referrer=" + "utm_source%3D" + getPackageName() + "%26" + "utm_campaign%3D" + "web_home"
                ActivityLauncher.openPlayStore(this, downloadLink)
            }
        }
    }

    fun openSavedFiles() {
        DialogHelpers.logEvent("enter_saved_files")
        startActivity(Intent(this, FileSavedActivity::class.java))
    }

    /**
     * Enters page 2. The event is logged only on a fresh start, so restoreState after recreation
     * does not count a second entry.
     */
    fun showPrivacyPage() {
        if (!isRecreated) {
            DialogHelpers.logEvent("enter_privacy_page")
        }

        pageState = 2
        binding.bottomLayout.visibility = View.GONE
        binding.guideLayout.visibility = View.VISIBLE
    }

    /**
     * Enters page 3, turns the first-run guide off for good, hides both other pages and shows
     * sideImage.
     */
    fun showWebEntry() {
        if (!isRecreated) {
            DialogHelpers.logEvent("enter_web")
            // A code seen before entering page 3 is reported here. onCodeShown reports directly
            // when already on page 3, and the shared codeTestShown flag keeps it to a single
            // report.
            if (lastCode != -1) {
                if (!CodeTestReport.codeTestShown) {
                    CodeTestReport.codeTestShown = true
                    DialogHelpers.logEventWithValue("show_code_test", lastCode.toString())
                }
            }
        }

        PreferenceStore.get().preferences.edit().putBoolean("SHOW_ENTER_WEB_GUIDE", false).apply()
        pageState = 3
        binding.bottomLayout.visibility = View.GONE
        binding.guideLayout.visibility = View.GONE
        binding.sideImage.visibility = View.VISIBLE

        // With the dark theme only the status bar changes. With the light theme the toolbar is
        // also set to primary.
        if (isWebModeTheme()) {
            binding.statusBar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_panel_bg_dark))
        } else {
            binding.statusBar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_primary_dark))
            binding.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_primary))
        }

        StatusBarDarkMode.clearDarkMode(this)
        // The keyboard is hidden only when the fragment is ready and its web view is logged in.
        if (webFragment.isReady()) {
            val webView = webFragment.webView
            if (webView != null && webView.isLoginSuc()) {
                webFragment.hideKeyboard()
            }
        }
    }

    /**
     * Opens the action-bar popup wired to actionDispatcher. With an anchor, the popup is placed
     * from the top-start corner so its right side meets the screen's right edge, 10 dp down. For
     * example, a 1080 px screen and a 400 px popup give x = 680.
     */
    fun showMoreMenu(more: View?) {
        val actionBarPopup = ActionBarPopup(this@MainActivity)
        actionBarPopup.session = actionDispatcher

        val popupBinding = actionBarPopup.binding
        popupBinding.llContainer.measuredWidth
        val container = popupBinding.llContainer
        container.measuredHeight
        Objects.toString(more)
        container.measuredWidth
        MiscUtils.dipToPxInt(10)

        if (more != null) {
            more.getLocationInWindow(IntArray(2))
            val popupView = LayoutInflater.from(this).inflate(R.layout.popwindow_action_bar, null, false)
            // measure(0, 0) passes UNSPECIFIED specs, so measuredWidth is the layout's natural
            // width used for x.
            popupView.measure(0, 0)
            popupView.measuredWidth
            popupView.measuredHeight
            container.measuredWidth
            MiscUtils.dipToPxInt(10)
            actionBarPopup.showAtLocation(
                more,
                Gravity.TOP or Gravity.START,
                StatusBarDarkMode.getScreenWidth() - popupView.measuredWidth,
                MiscUtils.dipToPxInt(10)
            )
        } else {
            // Without an anchor it uses showAsDropDown with no offset and gravity 48, which is
            // Gravity.TOP.
            actionBarPopup.showAsDropDown(more, 0, 0, 48)
        }
    }

    /**
     * Starts the system recognizer in free-form mode with request code 2, which onActivityResult
     * turns into the speech popup. A device with no recognizer gets a toast instead.
     */
    fun startVoiceInput(fromImage: Boolean) {
        val intent = Intent("android.speech.action.RECOGNIZE_SPEECH")
        intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form")
        try {
            startActivityForResult(intent, 2)
            // The click is logged only for the image-button path, and only after
            // startActivityForResult did not throw.
            if (fromImage) {
                DialogHelpers.logEventWithValue("audio_2_text", "click")
            }
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
            ToastHelper.show(R.string.speech_not_supported)
        }
    }

    /**
     * Flips keyboardEnabled and shows the keyboard icon when enabled or the lock icon when not.
     * The icon is tinted grey on the dark theme and white otherwise, and the new state is passed
     * to the fragment if it is assigned.
     */
    fun toggleKeyboardLock() {
        val enabled = !viewModel.isKeyboardEnabled()
        val webModeTheme = isWebModeTheme()
        val toolbar = binding.toolbar
        val toolbarBinding = toolbar.binding
        val keyboardIcon = if (enabled) R.drawable.ic_baseline_keyboard_24 else R.drawable.ic_baseline_keyboard_lock_24
        toolbarBinding.ibKeyboard.setImageResource(keyboardIcon)
        val tintColor = if (webModeTheme) R.color.color_grey_dark else R.color.white
        toolbarBinding.ibKeyboard.imageTintList =
            ColorStateList.valueOf(ResourcesCompat.getColor(toolbar.resources, tintColor, null))
        viewModel.keyboardEnabled.value = enabled
        if (::webFragment.isInitialized) {
            webFragment.setKeyboardMode(enabled)
        }
    }

    /**
     * Returns early once the binding is gone, for example after destruction. onResume and
     * orientation-lock changes call it to show or hide cameraButton.
     */
    fun updateRotateButton(visible: Boolean) {
        if (_binding == null) {
            return
        }
        if (visible) {
            if (isWebModeTheme()) {
                binding.cameraButton.setImageResource(R.drawable.ic_baseline_screen_rotation_24)
            } else {
                binding.cameraButton.setImageResource(R.drawable.ic_baseline_screen_rotation_24)
            }
        }
        binding.cameraButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * addButton follows the companion showTopBar flag; it does nothing when the binding is gone.
     */
    fun updateSpringboardButton() {
        if (_binding == null) {
            return
        }
        binding.addButton.visibility = if (showTopBar) View.VISIBLE else View.GONE
    }

    /**
     * Makes both pages visible, then hides what the current page does not need: the springboard
     * on page 1, as Back to page 1 does; the show methods of pages 2 and 3 hide the rest.
     */
    fun restoreState() {
        binding.bottomLayout.visibility = View.VISIBLE
        binding.guideLayout.visibility = View.VISIBLE

        // A pageState outside 1 to 3 leaves both pages visible.
        when (pageState) {
            1 -> binding.guideLayout.visibility = View.GONE
            2 -> showPrivacyPage()
            3 -> showWebEntry()
        }
    }

    /**
     * The code is always recorded, even off page 3, so showWebEntry can report it when the page is
     * entered.
     */
    override fun onCodeShown(code: Int) {
        lastCode = code
        if (pageState == 3 && !CodeTestReport.codeTestShown) {
            CodeTestReport.codeTestShown = true
            DialogHelpers.logEventWithValue("show_code_test", code.toString())
        }
    }

    override fun getWebMode(): Int {
        return appConfig.webMode
    }

    /**
     * Resets the default web mode to 0, saves it and switches to it. basic_to_advance "auto" is
     * reported once, guarded by LOAD_ADVANCED_MODE_REPORTED.
     */
    override fun onAdvancedModeChanged() {
        DialogHelpers.logEvent("advance_expire_change")
        if (!PreferenceStore.get().preferences.getBoolean("LOAD_ADVANCED_MODE_REPORTED", false)) {
            DialogHelpers.logEventWithValue("basic_to_advance", "auto")
            PreferenceStore.get().preferences.edit().putBoolean("LOAD_ADVANCED_MODE_REPORTED", true).apply()
        }
        appConfig.defaultWebMode = 0
        PreferenceStore.get().putInt(0, "WEB_MODE_DEFAULT")
        changeWebMode(0)
    }

    /**
     * Builds the log-out confirmation on the fragment's context. Nothing is shown while the
     * fragment is unassigned or detached, that is, while its context is null.
     */
    override fun show() {
        if (::webFragment.isInitialized) {
            val fragment = webFragment
            val context = fragment.context
            if (context != null) {
                val builder = MaterialDialogBuilder(context)
                context.setTheme(R.style.Theme_MaterialDialog)
                builder.title(R.string.logout_tips)
                builder.positive(R.string.logout)
                builder.negative(R.string.cancel)
                builder.positive(listener = LogoutHandler(fragment))
                builder.negative(listener = LogoutCancelHandler(fragment))
                DialogHelpers.logEventWithValue("log_out_check", "show")
                builder.show()
            }
        }
    }

    /**
     * The dialog starts from the stored WEB_MODE, falling back to the default mode when none is
     * stored.
     */
    override fun showSwitchModeDialog() {
        DialogHelpers.logEventWithValue("switch_mode", "click")
        val current = PreferenceStore.get().getInt(
            "WEB_MODE",
            modeHolder.state.defaultWebMode
        )
        SwitchModeDialog(SwitchModeDialogListener(current, this), this).show()
    }

    /**
     * themeMode 1 means dark. The fragment's view model and web view are updated only when the
     * view model exists, but appConfig, the panel colours and the camera icon are updated in every
     * case.
     */
    override fun setPage(themeMode: Int) {
        if (::webFragment.isInitialized) {
            val fragment = webFragment
            val chatViewModel = fragment.viewModel
            val darkMode = themeMode == 1

            if (chatViewModel != null) {
                chatViewModel.changeTheme(themeMode)
                // The !! requires the web view to exist whenever the chat view model does.
                fragment.webView!!.changeTheme(themeMode)
                fragment.webView!!.checkThemeStyle(darkMode)
            }

            fragment.setBackgroundByTheme(darkMode)
            fragment.setLoadingTheme(darkMode)
        }
        appConfig.themeMode = themeMode
        setPanelTheme(themeMode == 1)
        binding.cameraButton.setImageResource(R.drawable.ic_baseline_screen_rotation_24)
    }

    /**
     * Returns 1 in full screen (the function panel's mode 1), otherwise 0, including before the
     * fragment is assigned.
     */
    override fun getTotal(): Int {
        if (::webFragment.isInitialized) {
            val chatViewModel = webFragment.viewModel
            return if (chatViewModel != null) {
                // A null or false dialogShownLiveData counts as mode 0.
                if (chatViewModel.dialogShownLiveData.value == true) 1 else 0
            } else {
                0
            }
        }
        return 0
    }

    override fun toggle() {
        // Resets the panel mode to 0 only when it is not already 0, and returns a web-themed page
        // to theme 0.
        if ((viewModel.panelMode.value ?: 0) != 0) {
            setPageChanged(0)
        }
        isWebModeTheme()
        if (isWebModeTheme()) {
            setPage(0)
        }
        // More is hidden and the fragment refreshed whether or not the mode was reset.
        binding.toolbar.setMoreVisible(false)
        refreshWebFragment()
    }

    /**
     * Request 1 offers a rating prompt only while RATE_DIALOG_SHOW_COUNT is 0. Request 2 carries
     * speech results, and anything else, or a null intent, is ignored.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 1) {
            if (PreferenceStore.get().getInt("RATE_DIALOG_SHOW_COUNT", 0) != 0) {
                return
            }
            val builder = MaterialDialogBuilder(this)
            builder.title(R.string.rating_tips_1)
            builder.positive(R.string.vyes)
            builder.negative(R.string.vno)
            builder.positive(listener = MainRateLauncher(this))
            builder.show()
            return
        }

        if (requestCode != 2 || data == null) {
            return
        }
        val results = data.getStringArrayListExtra("android.speech.extra.RESULTS")
        Objects.toString(results)
        // Missing or empty results stop here; otherwise only the first match, which the recognizer
        // ranks as most likely, is used.
        if (results == null || results.isEmpty()) {
            return
        }

        val text = results[0]
        if (::webFragment.isInitialized) {
            webFragment.showKeyboard()
        }

        val contentView = findViewById<ViewGroup>(android.R.id.content) ?: return
        // An attached popup just gets the text appended. Otherwise a new popup is built with the
        // text, and a task taking the content view and the popup is posted 100 ms later.
        speechPopup?.let { popup ->
            if (contentView.indexOfChild(popup) != -1) {
                popup.binding.et.append(text)
                return
            }
        }

        val speechView = SpeechTextView(this)
        speechPopup = speechView
        speechView.binding.et.append(text)
        speechView.onCallback = WebFrameCallback(this, contentView, speechView)
        // Calling with height 0 runs the closed-keyboard path against the web fragment, because
        // the new popup has no parent yet.
        scrollCallback.onHeightChanged(0)
        handler.postDelayed(androidx.core.content.res.a_2(4, contentView, speechView), 100L)
        DialogHelpers.logEventWithValue("audio_2_text", "success")
    }

    /**
     * Handles Back in this order: an attached speech popup, then page 3, then page 2, then exit
     * with the optional exit ad.
     */
    override fun onBackPressed() {
        // Removing an attached popup and hiding the keyboard consumes the press.
        speechPopup?.let { popup ->
            if (popup.parent != null) {
                findViewById<ViewGroup>(android.R.id.content)?.let { parent ->
                    StatusBarDarkMode.clearDarkMode(this)
                    if (parent.indexOfChild(speechPopup!!) != -1) {
                        parent.removeView(speechPopup)
                    }
                    webFragment.hideKeyboard()
                }
                return
            }
        }

        if (pageState == 3) {
            // An account screen never returns to page 1: it finishes and hands back USERINFO.
            if (isAccountProcess) {
                finishWithResult()
                return
            }
            // Returning from page 3 to page 1 hides sideImage, requests permissions, shows the
            // keyboard and resets the status bar to primary.
            binding.guideLayout.visibility = View.GONE
            binding.bottomLayout.visibility = View.VISIBLE
            binding.sideImage.visibility = View.GONE
            PermissionUtil.requestPermissions(this)
            webFragment.showKeyboard()
            StatusBarDarkMode.clearDarkMode(this)
            binding.statusBar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_primary))
            pageState = 1
            return
        }

        if (pageState == 2) {
            // Page 2 also ends account screens with a result instead of returning to page 1.
            if (isAccountProcess) {
                finishWithResult()
                return
            }
            binding.bottomLayout.visibility = View.VISIBLE
            binding.guideLayout.visibility = View.GONE
            pageState = 1
            return
        }

        // The exit ad replaces finishing only when guideGroup is hidden and the dialog's banner
        // reports a loaded ad; the dialog's own onShow then finishes.
        if (binding.guideGroup.visibility != View.VISIBLE) {
            exitAdDialog?.binding?.adBanner?.isAdLoaded()
            if (exitAdDialog?.binding?.adBanner?.isAdLoaded() == true) {
                exitAdDialog?.show()
                return
            }
        }

        // Finishing also cancels and clears the shared countdown timer, so it does not fire after
        // the screen is gone.
        finish()
        val timer = DialogHelpers.countDownTimer
        if (timer != null) {
            timer.cancel()
            DialogHelpers.countDownTimer = null
        }
    }

    /**
     * isRecreated is set before super.onCreate, so anything that call runs already sees it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        isRecreated = savedInstanceState != null
        super.onCreate(savedInstanceState)

        CodeTestReport.init(App.getInstance())
        val isPremium = if (System.currentTimeMillis() >= 0L) BillingManager.getInstance().isPremium else false
        if (!isPremium) {
            // Non-premium users start loading the splash ad with its ids on every creation.
            AdManager.splashState.requestLoad(this, AdManager.splashAdIds)
        }
    }

    /**
     * Dismisses the rating dialog, removes the keyboard layout listener stored under tag -8 and
     * destroys all four ad banners before calling super.
     */
    public override fun onDestroy() {
        dialog?.dismiss()

        val contentView = window.findViewById<View>(android.R.id.content)
        if (contentView != null) {
            val listener = contentView.getTag(-8)
            if (listener is ViewTreeObserver.OnGlobalLayoutListener) {
                contentView.viewTreeObserver.removeOnGlobalLayoutListener(listener)
            }
        }

        exitAdDialog?.binding?.adBanner?.destroyAd()
        binding.bannerAd.destroyAd()
        binding.nativeAd.destroyAd()
        binding.footerAd.destroyAd()

        super.onDestroy()
        CodeTestReport.init(App.getInstance())
    }

    /**
     * Pauses each slot's banner before the superclass pause; a slot without a banner is skipped.
     */
    override fun onPause() {
        binding.bannerAd.bannerAd?.pause()
        binding.nativeAd.bannerAd?.pause()
        binding.footerAd.bannerAd?.pause()
        super.onPause()
    }

    /**
     * Rotation modes 2 and 4 always hide the rotate button; other modes show it only while system
     * rotation is off. Ads resume only for non-premium, non-account screens and are hidden
     * otherwise.
     */
    override fun onResume() {
        super.onResume()

        val orientationState = OrientationSetting.rotationMode
        if (orientationState != 2 && orientationState != 4) {
            updateRotateButton(!OrientationSetting.systemRotationOn)
        } else {
            updateRotateButton(false)
        }

        val isPremium = if (System.currentTimeMillis() >= 0L) BillingManager.getInstance().isPremium else false
        if (!isPremium && !isAccountProcess) {
            binding.bannerAd.resume()
            binding.nativeAd.resume()
            binding.footerAd.resume()
        } else {
            binding.bannerAd.visibility = View.GONE
            binding.nativeAd.visibility = View.GONE
            binding.footerAd.visibility = View.GONE
        }

        // SKU observation starts on each resume for as long as the billing config's product map is
        // empty.
        if (App.billingConfig.productMap.size == 0) {
            BillingManager.getInstance().observeSkus(this, androidx.constraintlayout.core.state.a_2(null, 9))
        }
    }

    /**
     * Runs MainFunPanelListener for the page directly with false.
     */
    override fun setPageChanged(page: Int) {
        val onPageChanged = MainFunPanelListener(page, this)
        if (System.currentTimeMillis() >= 0L) {
            BillingManager.getInstance()
        }
        onPageChanged.onResult(false)
    }

    override fun refresh() {
        if (::webFragment.isInitialized) {
            webFragment.webView!!.refresh(true)
        }
    }

    /** 1 while the web page is dark. */
    override fun getThemeMode(): Int = appConfig.themeMode

    /** The function panel's keyboard switch: checked while the page may raise the keyboard. */
    override fun isFull(): Boolean = viewModel.isKeyboardEnabled()

    /**
     * Toggles only when the switch differs from the current state, so a repeated value does
     * nothing.
     */
    override fun onCheckChanged(checked: Boolean) {
        if (checked != viewModel.isKeyboardEnabled()) {
            toggleKeyboardLock()
        }
    }

    /** Full screen (mode 1) swaps the toolbar for the function panel; mode 0 brings it back. */
    override fun onPageChanged(orientation: Int) {
        setPageChanged(orientation)
    }

    /** The log-out entries of the more menu and the function panel: asks before logging out. */
    override fun hide() {
        show()
    }

    /**
     * true maps to panel mode 1 (full screen) and false to mode 0.
     */
    override fun setVisible(visible: Boolean) {
        setPageChanged(if (visible) 1 else 0)
    }

    override val isNotLauncherScreen: Boolean
        get() = true

    override fun onOrientationLockChanged(isLocked: Boolean) {
        updateRotateButton(isLocked)
    }

    override val headerView: View
        get() = binding.dividerView

    override val isSubscriptionScreen: Boolean
        get() = true

    fun refreshWebFragment() {
        if (::webFragment.isInitialized) {
            webFragment.refreshView()
        }
    }

    /**
     * Returns USERINFO in a result Bundle with RESULT_OK, then finishes. A null userInfo is put in
     * as null.
     */
    fun finishWithResult() {
        val result = Intent().apply {
            putExtras(
                Bundle().apply {
                    putParcelable("USERINFO", userInfo)
                }
            )
        }
        setResult(RESULT_OK, result)
        finish()
    }

    /**
     * True when the fragment's theme is 1, the dark theme. It needs webFragment assigned.
     */
    fun isWebModeTheme(): Boolean {
        return webFragment.themeMode == 1
    }

    /**
     * Means logged in. It is false before the fragment is assigned.
     */
    fun isWebMode(): Boolean {
        if (::webFragment.isInitialized) {
            return webFragment.isLoginSuccess()
        }
        return false
    }

    /**
     * Reports true while the fragment is unassigned, unlike isWebMode, which reports false.
     */
    override fun isWebReady(): Boolean {
        if (::webFragment.isInitialized) {
            return webFragment.isReady()
        }
        return true
    }

    /**
     * After login, Help is swapped for More and Keyboard and the fragment's theme and view are
     * applied. Otherwise only the three toolbar buttons are reset.
     */
    override fun onLoginStateChanged(enabled: Boolean, visible: Boolean) {
        if (enabled) {
            binding.toolbar.setHelpVisible(false)
            binding.toolbar.setMoreVisible(true)
            binding.toolbar.setKeyboardVisible(true)
            setPanelTheme(webFragment.themeMode == 1)
            refreshWebFragment()
            return
        }
        binding.toolbar.setHelpVisible(true)
        binding.toolbar.setMoreVisible(false)
        binding.toolbar.setKeyboardVisible(false)
    }

    /**
     * Reports the fragment's theme mode, or 0 before the fragment is assigned.
     */
    override fun getLoginMode(): Int {
        if (::webFragment.isInitialized) {
            return webFragment.themeMode
        }
        return 0
    }

    /**
     * Anchors the More menu on the toolbar's ib_more view. If that view is not found, the null
     * anchor takes showMoreMenu's drop-down branch.
     */
    override fun dispatch() {
        val moreAction = binding.toolbar.findViewById<View>(R.id.ib_more)
        showMoreMenu(moreAction)
    }

    override fun onKeyboardToggle(force: Boolean) {
        toggleKeyboardLock()
    }

    /**
     * Posted to the main looper, so MainStateRunnable applies the flags after the current call
     * returns.
     */
    override fun postToolbarState(notify: Boolean, hasMessages: Boolean) {
        handler.post(MainStateRunnable(notify, hasMessages, this))
    }

    override fun postUiUpdate() {
        handler.post(androidx.core.widget.a_2(this, 7))
    }
}

/**
 * Opens MultiEntryActivity from the given activity whatever result it is passed.
 */
class MultiEntryLauncher(@JvmField val activity: MainActivity) : BooleanCallback {
    override fun onResult(result: Boolean) {
        activity.startActivity(Intent(activity, MultiEntryActivity::class.java))
    }
}
