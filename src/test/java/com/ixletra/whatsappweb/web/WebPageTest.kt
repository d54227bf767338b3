/*
 * Robolectric tests that build MainActivity and walk it from the home page, through the web tile
 * and the privacy page's Continue, into the web fragment. They then play the page's side by
 * calling methods of the WhatsWebView registered as the "parser" JavaScript interface. Every test
 * except the hash-set one must call openWebPage first, because it fills the activity, fragment and
 * page fields that the helper getters read. Each bridge call and tap is followed by a one-second
 * idle of the main looper. That way the work they post has run before the asserts read views,
 * preferences, dialogs, and the URLs or scripts the web view was last given.
 */
package com.ixletra.whatsappweb.web

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.webkit.PermissionRequest
import app.panel.ActionBarPopup
import app.panel.WhatsWebView
import app.prefs.PreferenceStore
import app.util3.DialogHelpers
import app.web.ChatVersion
import app.web.FullScreenTimer
import com.afollestad.materialdialogs.MaterialDialog
import com.ixletra.whatsappweb.MainActivity
import com.ixletra.whatsappweb.R
import com.ixletra.whatsappweb.billing.SubscriptionActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import kotlin.concurrent.thread

/** The web client page, driven from the home page as a user would. */
@RunWith(RobolectricTestRunner::class)
class WebPageTest {
    /**
     * Set by each openWebPage, and reading them before that throws; a second openWebPage in the
     * same test replaces all three.
     */
    private lateinit var activity: MainActivity
    private lateinit var fragment: WebFragment
    private lateinit var page: WhatsWebView
    /**
     * These are getters, not stored values, so they always follow the latest page and activity;
     * the !! fails at once if the page has no agent web.
     */
    private val webView get() = page.mAgentWeb!!.webCreator.webView
    private val toolbar get() = activity.binding.toolbar.binding
    private val panel get() = activity.binding.webPanel.binding

    /**
     * True when the web view's last loaded URL ends with that encoded segment, a slash and the
     * language of the first configured locale, for example ".../en" on an English device.
     */
    private fun loadedHome() = shadowOf(webView).lastLoadedUrl
        .endsWith("/%F0%9F%8C%90/" + activity.resources.configuration.locales[0].language)

    /**
     * Moves the paused main looper's clock forward and runs every task due by then, so delayed
     * work such as the 10 s QR timeout fires only once enough seconds are idled.
     */
    private fun idle(seconds: Long = 1) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** As the page does: the bridge is called on its own thread. */
    private fun js(call: WhatsWebView.() -> Unit) {
        // This is the same object the page registered under "parser", so calls made through it
        // reach the page under test.
        val parser = shadowOf(webView).getJavascriptInterface("parser") as WhatsWebView
        // Runs on a fresh thread and joins it, so the bridge code sees a background thread;
        // anything it posts to the main looper waits for the idle that follows.
        thread { parser.call() }.join()
        idle()
    }

    /**
     * Idling after the tap lets handlers that post to the main thread finish before the caller
     * asserts.
     */
    private fun click(view: View) {
        view.performClick()
        idle()
    }

    /** Home page -> web tile -> interstitial -> privacy page -> Continue. */
    private fun openWebPage(online: Boolean = true) {
        // Written before the activity is built, so every run starts from the same value whatever
        // an earlier test left in this static; the first test expects 3 after Continue.
        MainActivity.pageState = 1
        if (!online) {
            val manager = RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // Null active network info makes connectivity checks see no network, and it has to be
            // set before the activity is built for the fragment to start offline.
            shadowOf(manager).setActiveNetworkInfo(null)
        }
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        click(activity.findViewById(R.id.v_bg_web_entry))
        // Three seconds let the timed steps after the tile tap finish, so the privacy page's title
        // is shown before Continue is tapped.
        idle(3)
        assertTrue(activity.binding.titleText.isShown)
        click(activity.findViewById(R.id.tv_continue))
        // The fragment is found by the tag "WebF", and the cast throws if Continue did not add it.
        fragment = activity.supportFragmentManager.findFragmentByTag("WebF") as WebFragment
        page = fragment.loginWebView!!
    }

    private fun moreMenu(): ActionBarPopup {
        Thread.sleep(300) // toolbar taps are debounced by wall-clock time
        click(toolbar.ibMore)
        // The newest popup window the application recorded; the cast throws if the tap showed no
        // ActionBarPopup.
        return shadowOf(activity.application).latestPopupWindow as ActionBarPopup
    }

    /**
     * Taps the positive button of the newest dialog, which must be a MaterialDialog or the cast
     * throws.
     */
    private fun confirm() = click(
        (ShadowDialog.getLatestDialog() as MaterialDialog).findViewById(com.afollestad.materialdialogs.R.id.md_button_positive)
    )

    /**
     * Continue should leave pageState at 3, put the fragment's view in the activity's fl_container
     * and the page in the fragment's own container, load the home URL, and register this page as
     * the bridge.
     */
    @Test
    fun continueOpensTheWebClientWithTheParserBridge() {
        openWebPage()
        assertEquals(3, MainActivity.pageState)
        assertSame(activity.findViewById(R.id.fl_container), fragment.view!!.parent)
        assertSame(fragment.mBinding.flContainer, page.parent)
        assertTrue(loadedHome())
        assertSame(page, shadowOf(webView).getJavascriptInterface("parser"))
    }

    @Test
    fun bridgeCallsChangeTheLoginStateShown() {
        openWebPage()
        // The QR code hides groupFive as INVISIBLE, which keeps its space in the layout, and sets
        // lastCode above zero.
        js { qrCodeShowed() }
        assertEquals(View.INVISIBLE, fragment.mBinding.groupFive.visibility)
        assertTrue(activity.lastCode > 0)
        // An empty login-state string is enough to enter web mode, which shows More and Keyboard
        // and hides Help.
        js { checkLoginState("") }
        assertTrue(activity.isWebMode())
        assertEquals(View.VISIBLE, toolbar.ibMore.visibility)
        assertEquals(View.VISIBLE, toolbar.ibKeyboard.visibility)
        assertEquals(View.GONE, toolbar.ivHelp.visibility)
        // Both calls run in one bridge thread before a single idle, so the add button is checked
        // only after both have run.
        js { observerNodeAdded("_3xTHG"); checkPageState(true, true) }
        assertEquals(View.VISIBLE, activity.binding.addButton.visibility)
        js { onDomChange() }
        // The page's DOM change is answered by loading a URL whose script calls back
        // parser.btnChooseFileClicked.
        assertTrue(shadowOf(webView).lastLoadedUrl.contains("parser.btnChooseFileClicked"))
        js { avatarDetected("https://example.org/a.jpg") }
        assertEquals("https://example.org/a.jpg", page.loginInfoState!!.avatarUrl)
        // the page's logout confirmation shows: its watcher script must parse
        js { observerNodeAdded("lhggkp7q qq0sjtgm ebjesfe0 jxacihee tkdu00h0") }
        // The last loaded URL holds the watcher script.
        val watcher = shadowOf(webView).lastLoadedUrl
        assertTrue(watcher.contains("parser.logoutDetected"))
        // Equal counts of { and } are a cheap check that the script's blocks close; they do not
        // prove the script parses.
        assertEquals(watcher.count { it == '{' }, watcher.count { it == '}' })
        // The page reporting logout undoes what checkLoginState showed.
        js { logoutDetected() }
        assertFalse(activity.isWebMode())
        assertEquals(View.GONE, toolbar.ibMore.visibility)
        assertEquals(View.VISIBLE, toolbar.ivHelp.visibility)
    }

    /** The page asks for the microphone and the user allows it in the system dialog: the page gets it. */
    @Test
    fun microphoneAllowedInTheSystemDialogIsGrantedToThePage() {
        openWebPage()
        var granted: Array<String>? = null
        // Records whatever grant receives; deny does nothing, so granted stays null if the page is
        // refused.
        val request = object : PermissionRequest() {
            override fun getOrigin() = Uri.parse("https://web.whatsapp.com/")
            override fun getResources() = arrayOf(PermissionRequest.RESOURCE_AUDIO_CAPTURE)
            override fun grant(resources: Array<String>?) { granted = resources }
            override fun deny() {}
        }
        // Sent straight to the web view's chrome client, as the WebView would do on the page's
        // request.
        shadowOf(webView).webChromeClient.onPermissionRequest(request)
        val asked = shadowOf(activity).lastRequestedPermission
        assertArrayEquals(arrayOf(Manifest.permission.RECORD_AUDIO), asked.requestedPermissions)
        // Granted in the shadow application before the result is delivered, so any permission
        // check the handler makes also sees it as granted.
        shadowOf(activity.application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // Robolectric does not answer permission requests, so the result is delivered by hand with
        // the same request code.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        idle()
        assertArrayEquals(arrayOf(PermissionRequest.RESOURCE_AUDIO_CAPTURE), granted)
    }

    /** The page script's config can key a hash set. */
    @Test
    fun scriptConfigGoesInAHashSet() {
        val version = ChatVersion()
        // Holds only if a ChatVersion's hashCode is stable and agrees with its equals.
        assertTrue(version in hashSetOf(version))
    }

    /** Offline at once, or 10 s without the QR code: the error view; a refresh online clears it. */
    @Test
    fun errorViewRules() {
        openWebPage()
        // The QR code is shown inside the timeout, so 11 s later there is no error.
        js { qrCodeShowed() }
        idle(11)
        assertEquals(View.GONE, fragment.mBinding.gpNetworkErr.visibility)

        openWebPage()
        // No QR code this time, so after 11 s, past the 10 s limit, the error view shows.
        idle(11)
        assertEquals(View.VISIBLE, fragment.mBinding.gpNetworkErr.visibility)
        // Loading about:blank first means loadedHome below can pass only if the refresh itself
        // reloaded the home URL.
        webView.loadUrl("about:blank")
        Thread.sleep(300)
        click(toolbar.ibRefresh)
        // Up to 50 passes, each of 20 ms of real time and 1 s of looper time. return@repeat ends
        // only the current pass, so once the view has left VISIBLE the remaining passes do
        // nothing.
        repeat(50) { if (fragment.mBinding.gpNetworkErr.visibility != View.VISIBLE) return@repeat; Thread.sleep(20); idle() }
        assertEquals(View.GONE, fragment.mBinding.gpNetworkErr.visibility)
        assertEquals(activity.getString(R.string.refresh_tips), ShadowToast.getTextOfLatestToast())
        assertTrue(loadedHome())

        // Offline, the error view is already visible straight after Continue, with no idle past
        // the timeout.
        openWebPage(online = false)
        assertEquals(View.VISIBLE, fragment.mBinding.gpNetworkErr.visibility)
    }

    /** Advanced mode for the unpaid: the first use starts the 48 h trial; after it, the shop. */
    @Test
    fun switchModeTrial() {
        openWebPage()
        // Logging in first is what makes the More button visible.
        js { checkLoginState("") }
        // Opens the web mode dialog from More and picks advanced (1) or basic; advanced also needs
        // a confirmation.
        fun choose(mode: Int) {
            click(moreMenu().binding.llWebMode)
            click(ShadowDialog.getLatestDialog().findViewById(if (mode == 1) R.id.v_advanced else R.id.v_basic))
            if (mode == 1) confirm()
        }
        choose(1)
        assertEquals(1, PreferenceStore.get().getInt("WEB_MODE", 0))
        // The -1 default makes this fail unless the first advanced use stored a time.
        assertTrue(PreferenceStore.get().prefs.getLong("KEY_USE_CHAT_MODE_FIRST_MS", -1) > 0)
        choose(0)
        // The default of 1 makes this prove that 0 was written, not merely absent.
        assertEquals(0, PreferenceStore.get().getInt("WEB_MODE", 1))
        // Moves the stored first use back by the given hours. The shifts add up, so 47 and then 2
        // leave it 49 h in the past.
        fun firstUseHoursAgo(hours: Long) = PreferenceStore.get().prefs.edit().putLong("KEY_USE_CHAT_MODE_FIRST_MS",
            PreferenceStore.get().prefs.getLong("KEY_USE_CHAT_MODE_FIRST_MS", 0) - Duration.ofHours(hours).toMillis()).apply()
        // 47 h is still inside the 48 h trial, so advanced is allowed again.
        firstUseHoursAgo(47)
        choose(1)
        assertEquals(1, PreferenceStore.get().getInt("WEB_MODE", 0))
        choose(0)
        // The first use is now 49 h ago, past the trial, so WEB_MODE stays 0 and the subscription
        // page opens.
        firstUseHoursAgo(2)
        choose(1)
        assertEquals(0, PreferenceStore.get().getInt("WEB_MODE", 1))
        // nextStartedActivity pops one intent per call and gives null when none are left, so this
        // takes the newest; last throws if nothing was started.
        val shop = generateSequence { shadowOf(activity).nextStartedActivity }.last()
        assertEquals(SubscriptionActivity::class.java.name, shop.component!!.className)
        // The -1 default tells a missing extra apart from the expected 2.
        assertEquals(2, shop.getIntExtra("FROM", -1))
    }

    @Test
    fun darkThemeFromTheMoreMenu() {
        openWebPage()
        js { checkLoginState("") }
        click(moreMenu().binding.llTheme)
        // One tap turns the dark theme on in three places: the static WhatsWebView.themeMode, the
        // THEME_MODE preference, and the page through evaluated script.
        assertEquals(1, WhatsWebView.themeMode)
        assertEquals(1, PreferenceStore.get().getInt("THEME_MODE", 0))
        assertTrue(shadowOf(webView).lastEvaluatedJavascript.contains("concat(\"dark\")"))
        // A freshly opened menu shows the dark mode check box selected.
        assertTrue(moreMenu().binding.cbDarkMode.isSelected)
    }

    /** The More menu's full screen swaps the toolbar for the function panel, whose button undoes it. */
    @Test
    fun fullScreenAndBack() {
        openWebPage()
        js { checkLoginState("") }
        click(moreMenu().binding.llFullScreen)
        // Full screen hides the toolbar, shows the function panel and installs a FullScreenTimer.
        assertEquals(View.GONE, activity.binding.toolbar.visibility)
        assertEquals(View.VISIBLE, activity.binding.webPanel.visibility)
        assertTrue(DialogHelpers.countDownTimer is FullScreenTimer)
        // The panel's own button restores the toolbar, hides the panel and clears the timer.
        click(panel.cbFullScreen)
        assertEquals(View.VISIBLE, activity.binding.toolbar.visibility)
        assertEquals(View.GONE, activity.binding.webPanel.visibility)
        assertNull(DialogHelpers.countDownTimer)
        // The reopened menu no longer shows full screen as selected.
        assertFalse(moreMenu().binding.cbFullScreen.isSelected)
    }

    /**
     * Logout is a chain. The confirmed menu item leaves web mode at once and loads a script that
     * calls parser.menuClicked. Each js step below plays the page answering the last script, until
     * the loaded URL names popup-controls-ok.
     */
    @Test
    fun logoutFromTheMoreMenuRunsThePageScripts() {
        openWebPage()
        js { checkLoginState("") }
        click(moreMenu().binding.llLogout)
        confirm()
        assertFalse(activity.isWebMode())
        assertEquals(View.GONE, toolbar.ibMore.visibility)
        assertTrue(shadowOf(webView).lastLoadedUrl.contains("parser.menuClicked"))
        js { menuClicked() }
        assertTrue(shadowOf(webView).lastLoadedUrl.contains("parser.logoutClicked"))
        js { logoutClicked() }
        assertTrue(shadowOf(webView).lastLoadedUrl.contains("popup-controls-ok"))
    }

    /** Toolbar keyboard lock and refresh; the function panel folds, locks, refreshes and logs out. */
    @Test
    fun toolbarAndFunctionPanel() {
        openWebPage()
        js { checkLoginState("") }
        // The toolbar keyboard button disables the keyboard in the view model and makes the web
        // view unfocusable.
        click(toolbar.ibKeyboard)
        assertFalse(activity.viewModel.isKeyboardEnabled())
        assertFalse(webView.isFocusable)
        webView.loadUrl("about:blank")
        Thread.sleep(300)
        click(toolbar.ibRefresh)
        // The same wait as in errorViewRules: up to 50 passes, with the checks stopping once the
        // home URL is loaded.
        repeat(50) { if (loadedHome()) return@repeat; Thread.sleep(20); idle() }
        assertTrue(loadedHome())
        // Robolectric's web view loads nothing, so the client's page-start callback is reached
        // only by calling it directly.
        shadowOf(webView).webViewClient.onPageStarted(webView, shadowOf(webView).lastLoadedUrl, null)

        click(moreMenu().binding.llFullScreen)
        // The panel's keyboard box mirrors the lock set from the toolbar.
        assertFalse(panel.cbKeyboard.isChecked)
        click(panel.cbKeyboard)
        assertTrue(activity.viewModel.isKeyboardEnabled())
        // The background button folds and unfolds gpFun on alternate taps.
        click(panel.viewBgButton)
        assertEquals(View.GONE, panel.gpFun.visibility)
        click(panel.viewBgButton)
        assertEquals(View.VISIBLE, panel.gpFun.visibility)
        webView.loadUrl("about:blank")
        // Unlike the toolbar refresh, one panel tap and its idle are enough to reload the home
        // URL.
        click(panel.cbRefresh)
        assertTrue(loadedHome())
        click(panel.cbLogout)
        // The panel's logout asks first with a MaterialDialog.
        assertTrue(ShadowDialog.getLatestDialog() is MaterialDialog)
    }
}
