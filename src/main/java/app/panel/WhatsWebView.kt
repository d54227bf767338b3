/*
 * Hosts the chat website inside an AgentWeb-managed WebView and passes page events back to the
 * host screen through the ChatActions interface. Page-load callbacks inject small scripts that
 * find page elements and call back into this view, which the page sees as the JavaScript object
 * "parser". Those callbacks run off the main thread, so most of them post their work to the two
 * main-looper handlers. Flags track login, QR display, whether the chat and status panes are
 * present, and the file-chooser and media-permission requests that the page starts and the host
 * finishes. The host must forward permission results, file picks and lifecycle calls to this view.
 */
package app.panel

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.Settings
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.PermissionRequest
import android.webkit.URLUtil
import android.webkit.ValueCallback
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItems
import com.just.agentweb.AgentWeb
import com.just.agentweb.AgentWebUtils
import com.just.agentweb.DefaultWebClient
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient
import com.just.agentweb.WebViewClientDelegate
import com.ixletra.whatsappweb.App
import com.ixletra.whatsappweb.R

import app.web.ChatActions
import app.web.WebModeSource
import app.web.JsConfigLoader

import analytics.EventLogger
import app.util.ResultUtils
import app.listeners2.ActivityRegistry
import app.statusbar.ToastHelper
import app.download.DownloadBean
import app.account.LoginInfo
import app.account.UserInfo
import app.dispatch.DispatchTask
import app.prefs.PreferenceStore

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Construction runs initView from the init block, so hostInterface must be a Fragment: both the
 * AgentWeb setup and the lazy error view cast it to one. webStateDelegate supplies the web mode.
 * Mode 1 turns on the injected style script, the loading-duration report and the
 * unsupported-feature notices.
 */
class WhatsWebView constructor(
    context: Context,
    attrs: AttributeSet?,
    val hostInterface: ChatActions,
    var webStateDelegate: WebModeSource
) : FrameLayout(context, attrs) {

    /**
     * Becomes true once onLoginStateChanged receives the login-view marker; while it is false the
     * element-hiding retry loop keeps running.
     */
    private var isLoginView = false
    /**
     * Start time of the latest main-page load; qrCodeShowed measures the QR display delay from it.
     */
    private var pageLoadTime: Long = 0
    /**
     * Counts camera-script injections in scheduleHideRetry. The chain stops once the count passes
     * 5, and callers reset it to 1 to start a fresh run of five.
     */
    var tryCount = 0
    /**
     * Flips on every btnChooseFileClicked call, so only every other call cancels the pending
     * chooser.
     */
    private var chooseFileClicked = false
    /**
     * Opened by sendClickStatusUM for five seconds; btnStatusDetailsClicked logs one status view
     * only inside that window.
     */
    private var statusClicked = false
    /**
     * statusPageReady and chatPageReady mirror whether the status and chat panes are in the DOM,
     * so each appearance or removal reaches the host once.
     */
    private var statusPageReady = false
    private var chatPageReady = false
    /**
     * Last avatar reported by the page; avatarDetected uses it to drop repeat reports of the same
     * image.
     */
    var loginInfoState: LoginInfo? = null

    var userInfo: UserInfo? = null
    /**
     * True while a scheduleHideRetry chain is running; forced calls return early rather than start
     * a second chain.
     */
    private var isHideScheduled = false
    var mAgentWeb: AgentWeb? = null
    /**
     * The WebView media request held until the runtime permission result arrives, when
     * handlePermissionResult grants or denies it.
     */
    private var pendingPermissionRequest: PermissionRequest? = null
    /**
     * This flag and videoPermissionGranted are persisted so the first successful grant of each
     * kind is stored only once; initView reloads both from preferences.
     */
    private var audioPermissionGranted = false
    private var videoPermissionGranted = false
    /**
     * Callback the WebView supplied for the current file chooser. The picked URIs reach it either
     * directly or, once the file is readable, through message 1 on uiHandlerInstance.
     */
    private var fileCallback: ValueCallback<Array<Uri>>? = null
    /**
     * A second reference to the same chooser callback. Only btnChooseFileClicked uses it,
     * answering with an empty array and then clearing it.
     */
    private var fileCallbackCopy: ValueCallback<Array<Uri>>? = null
    /**
     * URIs kept by onReceiveFileValue for the delayed delivery in uiHandlerInstance.
     */
    private var fileUris: Array<Uri>? = null
    lateinit var mWebView: ChatWebView
    /**
     * Set when a resource from the wam path loads or the page reports login, and cleared on
     * logout. It also decides whether refreshManually resets the login-view tracking.
     */
    private var loginSucceeded = false
    /**
     * qrCodeShown is cleared by checkLoginState, but qrCodeScanned, once set by qrCodeShowed,
     * stays true for the life of this view.
     */
    private var qrCodeShown = false
    private var qrCodeScanned = false
    /**
     * Set by either error callback and cleared when a page starts; reloadPage uses it to choose
     * between a reload and a fresh load.
     */
    private var pageError = false
    /**
     * Once true, changeViewport stops injecting the viewport script; logout and an unauthenticated
     * manual refresh clear it.
     */
    private var viewportFixed = false
    /**
     * Public stop flag for the repeating loops in loadDelayedUrl and scheduleHideRetry; both run
     * only while it is false.
     */
    var waitingHideFlag = false
    /**
     * Lets hideElements start the retry loop only once per load cycle. logout,
     * resetTryingHideElementsCount and an unauthenticated refreshManually reset it.
     */
    private var hideElementsDone = false

    /**
     * Times of the first granted audio and camera permission, -1 until then; once set they are not
     * overwritten here.
     */
    private var audioPermissionTime = -1L
    private var videoPermissionTime = -1L

    // Delivers the picked files to the pending chooser callback once they are readable
    @SuppressLint("HandlerLeak")
    private val uiHandlerInstance = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == 1) {
                fileCallback?.onReceiveValue(fileUris)
            }
        }
    }

    /**
     * Runs the post-load script injections, routes navigation and records error state. isWebPage
     * and pendingLoad make setStyle run at most once per page started on the chat site.
     */
    private val webViewClient = object : WebViewClient() {
        var isWebPage = false
        var pendingLoad = false

        // Called for every subresource, so the scripts injected here can run many times per page.
        override fun onLoadResource(view: WebView?, url: String?) {
            super.onLoadResource(view, url)
            if (url != null) {
                // The first resource from the site's wam path counts as proof of login; the flag
                // limits the event to one per login.
                if (url.contains("https://web.whatsapp.com/wam") && loginSucceeded.not()) {
                    EventLogger.logEvent("success_login")
                    loginSucceeded = true
                }
                // Each media resource load re-runs the video check, which calls checkVideo when an
                // Nu3Wb element exists, and rebinds the status tab click.
                if (url.startsWith("https://media")) {
                    view?.loadUrl("javascript:(function() {\n    var elements = document.getElementsByClassName('Nu3Wb');\n    if (elements.length > 0) {       parser.checkVideo();    }})()")
                    checkClickBtnEnterStatusPage()
                }
                checkStatusDetails()
            }
        }

        // Legacy error callback: it records the error and logs the network case for the localized
        // main page. The request-based overload below shows the error view instead.
        override fun onReceivedError(
            view: WebView?, errorCode: Int, description: String?, failingUrl: String?
        ) {
            super.onReceivedError(view, errorCode, description, failingUrl)
            pageError = true
            if (failingUrl != null && failingUrl.startsWith("https://web.whatsapp.com/%F0%9F%8C%90/")) {
                EventLogger.logEvent("no_show_code", "network")
            }
        }

        // Every listener and theme script is injected again on each finished page, because a
        // reload replaces the DOM and drops the listeners added earlier.
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            hideElements(url)
            changeViewport(view, url)
            checkThemeStyle(hostInterface.isDarkTheme())
            checkClickBtnChooseFile()
            checkClickBtnStatusDetails()
            checkClickBtnSend()
            checkClickBtnEnterStatusPage()
            checkStatusElements()
            // pendingLoad is consumed here, so a second finish for the same page start does not
            // apply the style again. The 100 ms delay runs setStyle after this callback returns.
            if (isWebPage && pendingLoad) {
                pendingLoad = false
                if (webStateDelegate.getWebMode() == 1) {
                    uiHandlerInstance.postDelayed({ setStyle() }, 100L)
                }
            }
        }

        // Any page on the chat site's host sets isWebPage. The first such page also turns the
        // host's loading indicator on; isFirstLoad then stays false until refreshManually or
        // reloadPage(true).
        override fun onPageStarted(
            view: WebView?, url: String?, favicon: Bitmap?
        ) {
            super.onPageStarted(view, url, favicon)
            pageError = false
            pendingLoad = true
            if (url != null && url.startsWith("https://web.whatsapp.com/")) {
                isWebPage = true
                if (isFirstLoad) {
                    isFirstLoad = false
                    hostInterface.setLoading(true)
                }
            } else {
                isWebPage = false
            }
        }

        // Only failures of the localized main page show the host's error view; subresource
        // failures still set pageError.
        @RequiresApi(Build.VERSION_CODES.M)
        override fun onReceivedError(
            view: WebView?, request: WebResourceRequest?, error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
            pageError = true
            if (request != null) {
                val url = request.url.toString()
                if (url.startsWith("https://web.whatsapp.com/%F0%9F%8C%90/")) {
                    hostInterface.showErrorView()
                }
            }
        }

        override fun onUnhandledKeyEvent(view: WebView?, event: KeyEvent?) {
            super.onUnhandledKeyEvent(view, event)
        }

        // Post-logout redirects and the bare main URL are answered by reloading the localized main
        // page instead of following them.
        @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
        override fun shouldOverrideUrlLoading(
            view: WebView, request: WebResourceRequest
        ): Boolean {
            val uri: Uri? = request.url
            if (uri != null) {
                if (uri.toString()
                        .startsWith("https://www.whatsapp.com/?post_logout")
                ) {
                    reloadPage(false)
                    return true
                }
                if (uri.toString()
                        .startsWith("https://web.whatsapp.com/?post_logout")
                    || uri.toString() == "https://web.whatsapp.com/"
                ) {
                    reloadPage(false)
                    return true
                }
                // Every URL that does not start with the bare site prefix, including other pages
                // on the chat subdomain, goes to the host and is blocked here. Only URLs under
                // that prefix reach the default AgentWeb handling.
                if (uri.toString()
                        .startsWith("https://whatsapp.com/")
                        .not()
                ) {
                    proceedUrl(uri.toString())
                    return true
                }
            }
            // Reached only when the URI is null or starts with the bare prefix; the logging fires
            // only for an exact match.
            analysisNotQRCodePage(request.url.toString())
            return super.shouldOverrideUrlLoading(view, request)
        }

        // Pre-Lollipop path: it applies only the hand-off rule, since the post-logout checks exist
        // only in the request-based overload.
        override fun shouldOverrideUrlLoading(
            view: WebView?, url: String?
        ): Boolean {
            if (url != null && url.startsWith("https://whatsapp.com/").not()) {
                proceedUrl(url)
                return true
            }
            analysisNotQRCodePage(url)
            return super.shouldOverrideUrlLoading(view, url)
        }
    }

    /**
     * Handles page requests for microphone, camera and file picking, which need the host for
     * runtime permissions and pickers.
     */
    private val webChromeClient = object : WebChromeClient() {
        @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
        override fun onPermissionRequest(request: PermissionRequest?) {
            this@WhatsWebView.pendingPermissionRequest = request
            // Only the first audio or video resource in the request decides the outcome, and the
            // method returns right after it without calling super. If the host reports the
            // permission missing, nothing is granted yet and the request waits in
            // pendingPermissionRequest for handlePermissionResult.
            request?.resources?.forEach {
                if (it == "android.webkit.resource.AUDIO_CAPTURE") {
                    if (hostInterface.checkPermission(
                            CODE_REQUEST_PERMISSION_AUDIO,
                            Manifest.permission.RECORD_AUDIO
                        )
                    ) {
                        if (!audioPermissionGranted) {
                            audioPermissionGranted = true
                            PreferenceStore.get().prefs.edit()
                                .putBoolean("UPLOAD_AUDIO_EVENT", audioPermissionGranted).apply()
                        }
                        EventLogger.logEvent("click_voice")
                        // Grants every resource the page asked for, not only the one matched.
                        pendingPermissionRequest?.grant(pendingPermissionRequest?.resources)
                    }
                    return
                }
                if (it == "android.webkit.resource.VIDEO_CAPTURE") {
                    if (hostInterface.checkPermission(
                            CODE_REQUEST_PERMISSION_CAMERA,
                            Manifest.permission.CAMERA
                        )
                    ) {
                        if (!videoPermissionGranted) {
                            videoPermissionGranted = true
                            PreferenceStore.get().prefs.edit()
                                .putBoolean("UPLOAD_VIDEO_EVENT", videoPermissionGranted).apply()
                        }
                        EventLogger.logEvent("click_photo_videos")
                        pendingPermissionRequest?.grant(pendingPermissionRequest?.resources)
                        // Starts a fresh run of up to five camera-script injections 500 ms apart.
                        // Force is off, so it runs even while another chain is active.
                        waitingHideFlag = false
                        tryCount = 1
                        scheduleHideRetry(
                            mAgentWeb!!.webCreator!!.webView,
                            true,
                            500L,
                            false
                        )
                    }
                    return
                }
            }
            // Requests with neither resource fall through to AgentWeb's default handling.
            super.onPermissionRequest(request)
        }

        @SuppressLint("CheckResult")
        override fun onShowFileChooser(
            webView: WebView?,
            filePathCallback: ValueCallback<Array<Uri>>?,
            fileChooserParams: android.webkit.WebChromeClient.FileChooserParams?
        ): Boolean {
            // Both references are stored before any dialog opens, so a later cancel from the page
            // or from the dialog can still answer the WebView.
            fileCallback = filePathCallback
            fileCallbackCopy = fileCallback
            if (fileChooserParams != null) {
                // Only multi-select choosers that accept images get the three-way dialog. Its
                // index maps 0 to photo, 1 to video and any other value to gallery.
                if (fileChooserParams.mode == android.webkit.WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE) {
                    if (fileChooserParams.acceptTypes.contains("image/*")) {
                        val context = this@WhatsWebView.context ?: return false
                        EventLogger.logEvent("function_retain", "show")
                        val items = listOf(
                            context.getString(R.string.take_photo),
                            context.getString(R.string.record_video),
                            context.getString(R.string.gallery)
                        )
                        val dialog = MaterialDialog(context)
                        dialog.title(R.string.choose_a_function)
                        dialog.listItems(items = items, waitForPositiveButton = false) { _, index, _ ->
                            dialog.dismiss()
                            when (index) {
                                0 -> {
                                    EventLogger.logEvent("function_retain", "take_pictures")
                                    hostInterface.takePhoto()
                                }
                                1 -> {
                                    EventLogger.logEvent("function_retain", "record_videos")
                                    hostInterface.recordVideo()
                                }
                                else -> {
                                    EventLogger.logEvent("function_retain", "Gallery")
                                    hostInterface.openGallery()
                                }
                            }
                        }
                        // Cancelling goes through onReceiveFileValue with usePaths false, which
                        // answers the callback with an empty array.
                        dialog.negativeButton(R.string.cancel) {
                            onReceiveFileValue(null, false, -1)
                        }
                        dialog.show()
                        return true
                    }
                }
                EventLogger.logEvent("click_files")
                // Other choosers go to the host as a system intent; the method returns true even
                // when createIntent gives null.
                fileChooserParams.createIntent()?.let {
                    hostInterface.openFileChooser(it)
                }
                return true
            }
            // Returning false tells the WebView this client did not handle the chooser.
            return false
        }
    }

    /**
     * Inflated once and reused as AgentWeb's main-frame error view; changeTheme restyles it and
     * initView detaches it from any old parent.
     */
    private val errorView by lazy {
        (hostInterface as Fragment).layoutInflater.inflate(R.layout.view_web_error, null, false)
    }

    var downloadUrl = ""
    private var homeUrl = ""

    /**
     * Main-looper handler for the retry loops. onLoginStateChanged clears all of its callbacks,
     * which also stops pending scheduleHideRetry, loadDelayedUrl and foundElements posts.
     */
    private val uiHandler by lazy {
        Handler(Looper.getMainLooper())
    }
    private val mainScope by lazy {
        MainScope()
    }
    /**
     * Budget of tryHideElements rounds at 500 ms apart, so 240 rounds last about two minutes. A
     * value of -1 from checkLoginState or stopTryingHideElements ends the loop.
     */
    private var hideElementsRetries = 240
    /**
     * Supplies the style script; changeWebMode clears its config to force a fresh load.
     */
    private val jsConfig = JsConfigLoader()
    /**
     * Cached style script from jsConfig; an empty value means it is not loaded yet, and setStyle
     * will fetch it.
     */
    var pendingUrl = ""
    /**
     * Main-thread scope for loading the style script, cancelled in onDestroy; SupervisorJob keeps
     * one failed load from cancelling the scope.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    constructor(
        context: Context, hostInterface: ChatActions,
        webStateDelegate: WebModeSource
    ) : this(context, null, hostInterface, webStateDelegate)

    /**
     * Runs after the properties above are initialised, because initView needs the clients,
     * handlers, jsConfig and error view. The properties declared below this block are initialised
     * only after initView returns.
     */
    init {
        initView()
    }

    /**
     * Blocks reloadPage until the first page start has run, and makes that first start show the
     * loading indicator.
     */
    private var isFirstLoad = true
    /**
     * Set when the style script is loaded. waLoadingState ignores reports within 2 s of it,
     * measures load time from it and then resets it to -1.
     */
    var lastLoadingTime: Long = -1L

    /**
     * Receives the result of the login-view check. The compared value includes quote characters,
     * so the raw result must be that quoted string.
     */
    fun onLoginStateChanged(result: String?) {
        if (!isLoginView) {
            val found = result == "\"IS_LOGIN_VIEW\""
            isLoginView = found
            if (found) {
                // Finding the login view stops the retry loop by clearing everything queued on
                // uiHandler.
                uiHandler.removeCallbacksAndMessages(null)
            } else {
                // Each miss uses one round: with 240 left, checks repeat every 500 ms until the
                // count reaches 0.
                hideElementsRetries--
                if (hideElementsRetries > 0) {
                    uiHandler.postDelayed({ tryHideElements() }, 500)
                }
            }
        }
    }

    private fun tryHideElements() {
        JsActionRunnable(this, 0).run()
    }

    /**
     * Logs only an exact match of the bare prefix, reached from the navigation overrides.
     */
    private fun analysisNotQRCodePage(url: String?) {
        if ("https://whatsapp.com/" == url) {
            EventLogger.logEvent("no_show_code", "other_page")
        }
    }

    /**
     * Applies the host's viewport script only when the bare main URL finishes, and only until
     * login sets viewportFixed.
     */
    private fun changeViewport(view: WebView?, url: String?) {
        if (url == "https://web.whatsapp.com/" && !viewportFixed) {
            val script = hostInterface.getViewportScript()
            if (script != null && view != null) {
                view.loadUrl(script)
            }
        }
    }

    /**
     * Binds both chooser buttons in the capture phase. Each injection adds one more listener, so
     * one click may call btnChooseFileClicked several times.
     */
    private fun checkClickBtnChooseFile() {
        mAgentWeb?.webCreator?.webView?.loadUrl(
            "javascript:(function() {\n                var element =  document.querySelector(\"._2t8DP\");\n                var element1 =  document.querySelector(\"._1OT67\");\n                if (element) {\n                    element.addEventListener('click', function (event) {\n                        parser.btnChooseFileClicked();\n                    }, true);\n                }\n                if (element1) {\n                    element1.addEventListener('click', function (event) {\n                        parser.btnChooseFileClicked();\n                    }, true);\n                }\n        }\n    )()"
        )
    }

    /**
     * Rebinds the status tab, falling back to the unread-status icon when the plain icon is
     * missing. onclick is replaced rather than added, so repeated injection keeps a single
     * handler.
     */
    private fun checkClickBtnEnterStatusPage() {
        mAgentWeb?.webCreator?.webView?.loadUrl(
            "javascript:( function() {\n" + "    var element =  document.querySelector(\"span[data-icon='status-v3']\");\n" + "    if (!element) {\n" + "        var elementUnread =  document.querySelector(\"span[data-testid='status-v3-unread']\");\n" + "        if (!elementUnread) {\n" + "        } else {\n" + "            elementUnread.parentElement.onclick = function(elementUnread) {\n" + "                parser.sendClickStatusUM();\n" + "            }\n" + "        }\n" + "    } else {\n" + "        element.parentElement.onclick = function(element) {\n" + "            parser.sendClickStatusUM();\n" + "        }\n" + "    }\n" + "})()"
        )
    }

    /**
     * Binds only the first matching send button, with flag 0, which btnBtnSendClicked does not
     * log.
     */
    private fun checkClickBtnSend() {
        mAgentWeb?.webCreator?.webView?.loadUrl(
            "javascript:(function() {\n" + "    var elements = document.getElementsByClassName(\"_165_h _2HL9j\");\n" + "        if (elements.length > 0) {\n" + "            elements[0].addEventListener('click', function (event) {\n" + "            parser.btnBtnSendClicked(0);\n" + "        }, true);\n" + "    }    \n" + "})()"
        )
    }

    /**
     * Runs 2 s after a status click. It reports flag 1 when a _3zyLV element exists, so
     * btnStatusDetailsClicked logs the view while the window is still open.
     */
    private fun checkClickBtnStatusDetails() {
        mAgentWeb?.webCreator?.webView?.loadUrl(
            "javascript:(function() {\n" + "                var elements = document.getElementsByClassName(\"_3zyLV\");\n" + "                if (elements.length > 0) {\n" + "                    parser.btnStatusDetailsClicked(1);\n" + "                }\n" + "        }\n" + "    )()"
        )
    }

    /**
     * Reports 0 and binds a click that reports 2 when the details element exists, otherwise
     * reports 1; statusDetailsClicked ignores all three.
     */
    private fun checkStatusDetails() {
        mAgentWeb?.webCreator?.webView?.loadUrl(
            "javascript:( function() {\n" + "    var elements = document.getElementsByClassName('_2nY6U vq6sj _1q2v5');\n" + "    if (elements.length > 0) {\n" + "        parser.statusDetailsClicked(0);\n" + "        elements[0].onclick = function(element) {\n" + "            parser.statusDetailsClicked(2);\n" + "        }\n" + "    } else {\n" + "        parser.statusDetailsClicked(1);\n" + "    }\n" + "})()"
        )
    }

    // Watches the page DOM and reports added/removed nodes to observerNodeAdded/observerNodeRemoved
    private fun checkStatusElements() {
        // Observes the whole app element subtree. Only the class name of the first added or
        // removed node in each childList mutation reaches observerNodeAdded or
        // observerNodeRemoved, which match exact class strings.
        mAgentWeb?.webCreator?.webView?.loadUrl(
            "javascript:(\n" + "            function findVideoId(dom) {\n" + "                var x = document.getElementById(\"app\");                    \n" + "                var divWeb = x.querySelector('div._1ADa8 _3Nsgw app-wrapper-web font-fix os-win');\n" + "                    const config = { attributes: true, childList: true, characterData: true, subtree: true, attributeFilter: ['class'] };\n" + "                    const callback = function(mutationsList, observer) {\n" + "                        for(let mutation of mutationsList) {\n" + "                            if (mutation.type === 'childList') {\n" + "                                if (mutation.addedNodes.length > 0) {\n" + "                                    parser.observerNodeAdded(mutation.addedNodes[0].className);\n" + "                                }\n" + "                                if (mutation.removedNodes.length > 0 ) {\n" + "                                    parser.observerNodeRemoved(mutation.removedNodes[0].className);\n" + "                                }   \n" + "                            }\n" + "                        }\n" + "                    };\n" + "                    const observer = new MutationObserver(callback);\n" + "                    observer.observe(x, config);\n" + "            }\n" + ")()"
        )
    }

    private fun proceedUrl(url: String) {
        hostInterface.proceedUrl(url)
    }

    // Reads the download headers in the page and hands them to processHeader
    fun processHeaderBeforeDownload() {
        // downloadUrl must be set before this call. The request is read at readyState 2, when the
        // headers are available, so the body is not awaited.
        val script = "javascript:" + "  var request = new XMLHttpRequest();        request.open('GET', '" + downloadUrl + "', true);        request.onreadystatechange = function () {            if(request.readyState == 2) {                var contentType = request.getResponseHeader('Content-Type');                var contentDisposition = request.getResponseHeader('Content-Disposition');                parser.processHeader(contentType, contentDisposition);                return contentType;            }        };        request.send();"
        // The callJs result is ignored; the headers arrive separately through processHeader.
        mAgentWeb?.jsAccessEntrace?.callJs(script, ValueCallback<String> { })
    }

    /**
     * With a cached script it loads that script and records lastLoadingTime. Otherwise it loads
     * the script on the main scope and calls itself once more only if something arrived, so an
     * empty load ends without looping.
     */
    private fun setStyle() {
        if (pendingUrl.isNotEmpty()) {
            lastLoadingTime = System.currentTimeMillis()
            mAgentWeb?.webCreator?.webView?.loadUrl(pendingUrl)
        } else {
            coroutineScope.launch(Dispatchers.Main) {
                pendingUrl = jsConfig.loadStyleScript()
                if (pendingUrl.isNotEmpty()) {
                    setStyle()
                }
            }
        }
    }

    @JavascriptInterface
    fun avatarDetected(avatar: String?) {
        // A report equal to the stored non-empty avatar is dropped; with no stored avatar, every
        // non-null report is accepted.
        if (loginInfoState?.avatarUrl?.isNotEmpty() == true) {
            if (avatar == loginInfoState?.avatarUrl) {
                return
            }
        }
        if (avatar != null) {
            uiHandlerInstance.post {
                loginInfoState = LoginInfo(avatar)
                DispatchTask(6, avatar, this).run()
            }
        }
    }

    /**
     * Restarts the camera-script run with a count of 1 and 1 s spacing; flag is unused.
     */
    @JavascriptInterface
    fun btnBtnCaptureClicked(flag: Int) {
        tryCount = 1
        scheduleHideRetry(mAgentWeb!!.webCreator!!.webView, true, 1000L, false)
    }

    /**
     * Flags 1, 2 and 3 are logged as gallery, video and photo sends. Flag 0 from
     * checkClickBtnSend, or any other value, logs nothing.
     */
    @JavascriptInterface
    fun btnBtnSendClicked(flag: Int) {
        when (flag) {
            1 -> {
                EventLogger.logEvent("click_send", "Gallery")
            }
            2 -> {
                EventLogger.logEvent("click_send", "record_videos")
            }
            3 -> {
                EventLogger.logEvent("click_send", "take_pictures")
            }
        }
    }

    /**
     * Logs at most once per status-click window, because logging closes the window.
     */
    @JavascriptInterface
    fun btnStatusDetailsClicked(flag: Int) {
        if (statusClicked) {
            EventLogger.logEvent("show_status")
            statusClicked = false
        }
    }

    /**
     * Restyles only the native error view: mode 1 is dark and any other value light. The page's
     * own theme is set by checkThemeStyle.
     */
    fun changeTheme(mode: Int) {
        if (mode == 1) {
            errorView.findViewById<ImageView>(R.id.iv_web_err)
                .setImageResource(R.drawable.ic_web_view_err_dark)
            errorView.findViewById<TextView>(R.id.tv_tips)
                .setTextColor(ContextCompat.getColor(context, R.color.color_network_err_txt_dark))
            errorView.findViewById<ConstraintLayout>(R.id.cl_root)
                .setBackgroundColor(ContextCompat.getColor(context, R.color.color_network_err_bg_dark))
            EventLogger.logEvent("click_dark_mode", "on")
        } else {
            errorView.findViewById<ImageView>(R.id.iv_web_err)
                .setImageResource(R.drawable.ic_web_view_err_light)
            errorView.findViewById<TextView>(R.id.tv_tips)
                .setTextColor(ContextCompat.getColor(context, R.color.color_network_err_txt_bright))
            errorView.findViewById<ConstraintLayout>(R.id.cl_root)
                .setBackgroundColor(ContextCompat.getColor(context, R.color.color_network_err_bg_bright))
            EventLogger.logEvent("click_dark_mode", "off")
        }
    }

    /**
     * Drops the cached style script and its config so the next setStyle fetches them again; the
     * argument is not used.
     */
    fun changeWebMode(hostPageMode: Int) {
        this.pendingUrl = ""
        this.jsConfig.config = null
    }

    /**
     * Called by the page once logged in. It ends viewport injection and the hide-retry loop,
     * clears the QR flag and notifies the host; when userInfo is set, JsPageTask runs 5 s later on
     * the main looper.
     */
    @JavascriptInterface
    fun checkLoginState(str: String?) {
        viewportFixed = true
        hideElementsRetries = -1
        loginSucceeded = true
        qrCodeShown = false
        hostInterface.onLoggedIn()
        EventLogger.logEvent("success_login")
        if (userInfo != null) {
            uiHandlerInstance.postDelayed(JsPageTask(this, 1), 5000)
        }
    }

    /**
     * Completes the media request that the page started in onPermissionRequest.
     */
    fun handlePermissionResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        // An empty result array means the permission dialog was cancelled; in that case only audio
        // and camera requests deny the pending web request.
        if (grantResults.isEmpty().not()) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                when (requestCode) {
                    CODE_REQUEST_PERMISSION_AUDIO -> {
                        // Only the first grant time is kept, both in memory and in preferences.
                        if (audioPermissionTime == -1L) {
                            audioPermissionTime = System.currentTimeMillis()
                            PreferenceStore.get().prefs.edit()
                                .putLong("HAD_AUDIO_PERMISSION_TIME", audioPermissionTime)
                                .apply()
                        }
                    }
                    CODE_REQUEST_PERMISSION_CAMERA -> {
                        if (videoPermissionTime == -1L) {
                            videoPermissionTime = System.currentTimeMillis()
                            PreferenceStore.get().prefs.edit()
                                .putLong("HAD_VIDEO_PERMISSION_TIME", videoPermissionTime)
                                .apply()
                        }
                    }
                    // A storage grant returns without touching the pending web request, which
                    // belongs to audio or camera.
                    CODE_REQUEST_PERMISSION_STORAGE -> return
                }
                pendingPermissionRequest?.grant(pendingPermissionRequest?.resources)
            } else {
                val currentActivity = ActivityRegistry.currentActivity()
                if (currentActivity != null) {
                    // shouldShowRequestPermissionRationale returns false after the user has chosen
                    // not to be asked again. That case opens a dialog whose positive button leads
                    // to this app's settings page.
                    val showRationale = ActivityCompat.shouldShowRequestPermissionRationale(
                        currentActivity,
                        permissions[0]
                    )
                    // Camera and audio denials always answer the web request, so the page is not
                    // left waiting.
                    if (requestCode == CODE_REQUEST_PERMISSION_AUDIO || requestCode == CODE_REQUEST_PERMISSION_CAMERA) {
                        pendingPermissionRequest?.deny()
                    }
                    // The tip text follows the request code: camera code gives the camera tip,
                    // storage the storage tip, and anything else the audio tip.
                    if (showRationale.not()) {
                        val context = context
                        if (context != null) {
                            val string = context.getString(
                                when (requestCode) {
                                    CODE_REQUEST_PERMISSION_CAMERA -> R.string.permissions_camera_tips
                                    CODE_REQUEST_PERMISSION_STORAGE -> R.string.permissions_storage_tips
                                    else -> R.string.permissions_audio_tips
                                }
                            )
                            val dialog = MaterialDialog(context)
                            context.setTheme(R.style.Theme_MaterialDialog)
                            dialog.message(text = string)
                            dialog.positiveButton(R.string.txt_allow)
                            dialog.negativeButton(R.string.cancel)
                            dialog.positiveButton {
                                context.startActivity(
                                    Intent(
                                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                        Uri.fromParts("package", context.packageName, null)
                                    )
                                )
                            }
                            dialog.show()
                        }
                    }
                }
            }
        } else if (requestCode == CODE_REQUEST_PERMISSION_AUDIO || requestCode == CODE_REQUEST_PERMISSION_CAMERA) {
            pendingPermissionRequest?.deny()
        }
    }

    /**
     * Re-runs the page-finished injections against the current page without navigating. It passes
     * the localized main URL so the URL-based steps treat the page as the main page.
     */
    fun ensureShowMainFrame() {
        val webView = mAgentWeb?.webCreator?.webView
        if (webView != null) {
            val mainUrl = "https://web.whatsapp.com/%F0%9F%8C%90/" + resources.configuration.locale.language
            webViewClient.onPageFinished(webView, mainUrl)
        }
    }

    /**
     * Ignored until the first page start has cleared isFirstLoad. byUser true shows the loading
     * indicator again. Both readiness flags are cleared and the host's buttons are disabled until
     * the observer reports the panes again.
     */
    fun reloadPage(byUser: Boolean) {
        if (isFirstLoad) {
            return
        }
        isFirstLoad = byUser
        if (isFirstLoad) {
            isFirstLoad = false
            hostInterface.setLoading(true)
        }
        statusPageReady = false
        chatPageReady = false
        hostInterface.changeEnable(false, false)
        // After an error, a plain reload retries the failed page. Otherwise the localized main
        // page is loaded fresh and pageLoadTime restarts for QR timing.
        if (pageError) {
            try {
                // Make AgentWeb wait for the main page again before it reports a finished load
                val declaredField = WebViewClientDelegate::class.java.getDeclaredField("mDelegate")
                declaredField.isAccessible = true
                val delegate = declaredField.get(webViewClient)
                val declaredField2 = DefaultWebClient::class.java.getDeclaredField("mWaittingFinishSet")
                declaredField2.isAccessible = true
                val waitingFinishSet = declaredField2.get(delegate)
                // If either private field is missing, the exception is only printed and the reload
                // below still runs.
                if (waitingFinishSet is MutableSet<*>) {
                    if (waitingFinishSet.contains("https://web.whatsapp.com/").not()) {
                        @Suppress("UNCHECKED_CAST")
                        (waitingFinishSet as MutableSet<String>).add("https://web.whatsapp.com/")
                    }
                }
            } catch (e2: Exception) {
                e2.printStackTrace()
            }
            mAgentWeb?.urlLoader?.reload()
        } else {
            val pageUrl = "https://web.whatsapp.com/%F0%9F%8C%90/" + resources.configuration.locale.language
            pageLoadTime = System.currentTimeMillis()
            mAgentWeb?.urlLoader?.loadUrl(pageUrl)
        }
    }

    /**
     * Inline data images are skipped. The name is the last path segment plus .jpg, so a src ending
     * in /abc gives abc.jpg; the id is the current time in milliseconds, and the file type is 8.
     */
    @JavascriptInterface
    fun findStatusImgSrc(src: String?) {
        if (src != null && !src.startsWith("data:image")) {
            val fileName = src.substring(src.lastIndexOf("/") + 1) + ".jpg"
            val id = System.currentTimeMillis().toString()
            val bean = DownloadBean(src, "image/jpeg", fileName, id)
            bean.fileType = 8
            hostInterface.onStatusFound(bean)
        }
    }

    /**
     * Same as the image path but without the data-URI check. The id also carries the .mp4 suffix,
     * and the file type is 16.
     */
    @JavascriptInterface
    fun findStatusVideoSrc(src: String?) {
        if (src != null) {
            val fileName = src.substring(src.lastIndexOf("/") + 1) + ".mp4"
            val id = "${System.currentTimeMillis()}.mp4"
            val bean = DownloadBean(src, "video/mp4", fileName, id)
            bean.fileType = 16
            hostInterface.onStatusFound(bean)
        }
    }

    /**
     * Starts the hide-retry loop at most once per load cycle, and not at all once the login view
     * was found or the budget is used up.
     */
    fun hideElements(url: String?) {
        if (url != null && (url.contains("https://web.whatsapp.com/")
                    || url.contains("https://web.whatsapp.com/%F0%9F%8C%90/"))
        ) {
            if (hideElementsDone) {
                return
            }
            hideElementsDone = true
            if (isLoginView.not() && hideElementsRetries > 0) {
                uiHandler.postDelayed({ tryHideElements() }, 500)
            }
        }
    }

    /**
     * Clients, settings and the parser interface are all set up before loadUrl, so the first page
     * can already call back.
     */
    fun initView() {
        homeUrl = "https://web.whatsapp.com/%F0%9F%8C%90/" + resources.configuration.locale.language
        mWebView = ChatWebView(context)
        // The cached error view may still be attached from an earlier setup, and a view with a
        // parent cannot be added again.
        if (errorView.parent != null) {
            val vg = errorView.parent as ViewGroup
            vg.removeView(errorView)
        }
        loginSucceeded = false

        // AgentWeb adds mWebView to this FrameLayout at full size and routes page events to the
        // two clients above.
        mAgentWeb = AgentWeb.with(hostInterface as Fragment)
            .setAgentWebParent(
                this,
                -1,
                FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            )
            .useDefaultIndicator()
            .setMainFrameErrorView(errorView)
            .setWebView(mWebView)
            .setWebViewClient(webViewClient)
            .setWebChromeClient(webChromeClient)
            .setMainFrameErrorView(
                R.layout.agentweb_error_page,
                -1
            )
            .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
            .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
            .interceptUnkownUrl()
            .createAgentWeb()
            .ready()
            .get()
        val webSettings = mAgentWeb?.agentWebSettings?.webSettings
        if (webSettings != null) {
            // A desktop browser user agent, so the site serves its desktop page; media may also
            // play without a tap.
            webSettings.userAgentString =
                "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_10_1) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/60.0.3112.113 Safari/537.36"
            webSettings.mediaPlaybackRequiresUserGesture = false
        }
        // Registers this object as "parser", the name every injected script calls.
        mAgentWeb?.jsInterfaceHolder?.addJavaObject("parser", this)
        pageLoadTime = System.currentTimeMillis()
        mAgentWeb?.urlLoader?.loadUrl(homeUrl)
        errorView.findViewById<LinearLayout>(R.id.ll_refresh)
            .setOnClickListener { refreshManually() }
        mAgentWeb?.webCreator?.webView?.setDownloadListener(DownloadHandler(this))
        // Warms the style-script cache; setStyle fetches the script itself if this load has not
        // finished.
        coroutineScope.launch(Dispatchers.Main) {
            pendingUrl = jsConfig.loadStyleScript()
        }
        // Restores the permission flags and first-grant times saved by earlier runs; -1 means none
        // was recorded.
        audioPermissionGranted = ResultUtils.getBoolean(App.INSTANCE, "UPLOAD_AUDIO_EVENT", false)
        videoPermissionGranted = ResultUtils.getBoolean(App.INSTANCE, "UPLOAD_VIDEO_EVENT", false)
        audioPermissionTime = PreferenceStore.get().prefs.getLong("HAD_AUDIO_PERMISSION_TIME", -1L)
        videoPermissionTime = PreferenceStore.get().prefs.getLong("HAD_VIDEO_PERMISSION_TIME", -1L)
    }

    /**
     * Class names are matched exactly, so a node with any extra class is ignored.
     */
    @JavascriptInterface
    fun observerNodeAdded(className: String) {
        // "_2uGbr" starts a forced camera-script chain at 1 s spacing, skipped while one is
        // running. tryCount is not reset here, so the chain uses whatever count remains.
        when (className) {
            "_2uGbr" -> {
                waitingHideFlag = false
                scheduleHideRetry(mAgentWeb!!.webCreator!!.webView, true, 1000L, true)
            }
            "_3xTHG" -> {
                // The chat pane's appearance is reported once; only its removal in
                // observerNodeRemoved re-arms the report.
                if (chatPageReady) {
                    return
                }
                chatPageReady = true
                checkPageState(statusPageReady, true)
            }
            "lhggkp7q qq0sjtgm ln8gz9je" -> {
                if (statusPageReady) {
                    return
                }
                statusPageReady = true
                checkPageState(true, chatPageReady)
            }
            "lhggkp7q qq0sjtgm ebjesfe0 jxacihee tkdu00h0" -> {
                // When the logout confirmation dialog appears, binds its confirm button to
                // logoutDetected, trying two known class layouts.
                val script = "javascript:(function() {\n" + "    var confirmButtons1 = document.getElementsByClassName(\"_1M6AF _3QJHf\");\n" + "    var cancelButtons = document.getElementsByClassName(\"_1M6AF _3Sm0b\");\n" + "    if (confirmButtons1.length > 0 && cancelButtons.length > 0) {\n" + "        confirmButtons1[0].addEventListener('click', function (event) {\n" + "            parser.logoutDetected();\n" + "        }, true);\n" + "    } else {\n" + "        var confirmButtons2 = document.getElementsByClassName('emrlamx0 aiput80m h1a80dm5 sta02ykp g0rxnol2 l7jjieqr hnx8ox4h f8jlpxt4 l1l4so3b le5p0ye3 m2gb0jvt rfxpxord gwd8mfxi mnh9o63b qmy7ya1v dcuuyf4k swfxs4et bgr8sfoe a6r886iw fx1ldmn8 orxa12fk bkifpc9x hjo1mxmu oixtjehm rpz5dbxo bn27j4ou snayiamo szmswy5k');\n" + "        var cancelButtons2 = document.getElementsByClassName(\"emrlamx0 aiput80m h1a80dm5 sta02ykp g0rxnol2 l7jjieqr hnx8ox4h f8jlpxt4 l1l4so3b le5p0ye3 m2gb0jvt rfxpxord gwd8mfxi mnh9o63b qmy7ya1v dcuuyf4k swfxs4et bgr8sfoe a6r886iw fx1ldmn8 orxa12fk bkifpc9x hjo1mxmu dul83ws3 o2v2jkg7 lpmlzjg7 b3vjre3n s48w15s6 v9zxeiga losjomng snayiamo hco6ovyk jzidrpjq c1yuexcr kk3bglv9 germ6ouh\");\n" + "        if (confirmButtons2 != null && !(typeof confirmButtons2 === 'undefined') && confirmButtons2.length > 0 && cancelButtons2 != null && !(typeof cancelButtons2 === 'undefined') && cancelButtons2.length > 0) {\n" + "            confirmButtons2[0].addEventListener('click', function (event) {\n" + "            parser.logoutDetected();\n" + "        }, true);\n" + "        }\n" + "    }\n" + "})()"
                // Posting moves loadUrl onto the main thread, which the WebView requires; the zero
                // delay only queues it.
                uiHandlerInstance.postDelayed(
                    { mAgentWeb?.webCreator?.webView?.loadUrl(script) },
                    0L
                )
            }
            "l7jjieqr qg8w82as jdwybkuq qnz2jpws s4k44ver fewfhwl7 velocity-animating" -> {
                // Drops WebView focus on the main thread when that animating node appears.
                uiHandlerInstance.post { toggleKeyboardStatus(false) }
            }
        }
    }

    /**
     * A DOM change rebinds the chooser buttons shortly afterwards, first dropping any queued
     * message 2.
     */
    @JavascriptInterface
    fun onDomChange() {
        if (uiHandlerInstance.hasMessages(0x02)) {
            uiHandlerInstance.removeMessages(0x02)
        }
        uiHandlerInstance.postDelayed({ checkClickBtnChooseFile() }, 10)
    }

    /**
     * With usePaths false, the URIs are answered directly (null becomes an empty array) and the
     * file-sent loop starts. With usePaths true, delivery waits until the file has content and
     * then goes through message 1, skipping the loop. A null fileCallback stops everything.
     */
    fun onReceiveFileValue(uris: Array<Uri>?, usePaths: Boolean, label: Int) {
        if (fileCallback == null) return
        if (usePaths.not()) {
            fileCallback?.onReceiveValue(uris ?: arrayOf())
        } else {
            val activity = ActivityRegistry.currentActivity() ?: return
            val data = AgentWebUtils.uriToPath(activity, uris)
            if (usePaths || (data != null && data.isNotEmpty())) {
                fileUris = uris
                val path = data?.get(0)
                // Wait until the picked file has content before handing it to the page
                GlobalScope.launch(Dispatchers.IO) {
                    // Checks every 300 ms. The loop exits after the 27th check at 8100 ms even if
                    // the file stays empty, and the URIs are delivered anyway.
                    var loadTime = 0
                    while (loadTime < 8000) {
                        delay(300)
                        loadTime += 300
                        val file = if (usePaths) {
                            // With usePaths, the file comes from the first URI's path, so uris
                            // must be non-null and non-empty and carry a path.
                            File(uris!![0].path!!)
                        } else {
                            File(path!!)
                        }
                        if (file.length() > 0L) break
                    }
                    uiHandlerInstance.sendEmptyMessage(1)
                }
                return
            }
            fileCallback?.onReceiveValue(null)
        }
        // Starts the 500 ms file-sent script loop for this label.
        waitingHideFlag = false
        loadDelayedUrl(mAgentWeb!!.webCreator!!.webView, true, label)
    }

    /**
     * Buckets the seconds since the page load, minus one, into the next multiple of ten. For 23.5
     * s: 23 - 1 = 22, 22 / 10 = 2, so the key is 30; anything under 11 s gives 10.
     */
    @JavascriptInterface
    fun qrCodeShowed() {
        val elapsed = (System.currentTimeMillis() - pageLoadTime) / 1000 - 1L
        val key = ((elapsed / 10 + 1L) * 10).toInt()
        EventLogger.logEvent("show_code", key.toString())
        qrCodeShown = true
        qrCodeScanned = true
        hostInterface.onQrCodeShown(key)
    }

    /**
     * Unlike reloadPage, this always runs. It sets isFirstLoad so the next page start shows
     * loading, and it always loads the localized main page.
     */
    fun refreshManually() {
        isFirstLoad = true
        statusPageReady = false
        chatPageReady = false
        hostInterface.changeEnable(false, false)
        val fullUrl = "https://web.whatsapp.com/%F0%9F%8C%90/" + resources.configuration.locale.language
        pageLoadTime = System.currentTimeMillis()
        mAgentWeb?.urlLoader?.loadUrl(fullUrl)
        // Before login, the element-hiding and viewport state are reset so the QR page is
        // processed again; after login they are kept.
        if (!loginSucceeded) {
            loginSucceeded = false
            hideElementsDone = false
            isLoginView = false
            hideElementsRetries = 240
            viewportFixed = false
        }
    }

    /**
     * Opens a 5 s window in which btnStatusDetailsClicked can log, with the status-details check
     * at 2 s inside it.
     */
    @JavascriptInterface
    fun sendClickStatusUM() {
        EventLogger.logEvent("click_status")
        statusClicked = true
        uiHandlerInstance.postDelayed({ checkClickBtnStatusDetails() }, 2000)
        uiHandlerInstance.postDelayed({ statusClicked = false }, 5000)
    }

    /**
     * Reports within 2 s of a style-script load are ignored; otherwise the state goes to the host.
     * In web mode 1, the first false report ever, remembered in preferences, logs the time since
     * the style script loaded.
     */
    @JavascriptInterface
    fun waLoadingState(online: Boolean) {
        val advancedReported = PreferenceStore.get().prefs.getBoolean("LOAD_ADVANCED_MODE_REPORTED", false)
        if (System.currentTimeMillis() - lastLoadingTime < 2000) {
            return
        }
        hostInterface.setLoading(online)
        if (advancedReported.not() && online.not() && webStateDelegate.getWebMode() == 1) {
            PreferenceStore.get().prefs.edit().putBoolean("LOAD_ADVANCED_MODE_REPORTED", true).apply()
            if (lastLoadingTime > 0L) {
                // For example, 25 s gives tens 2 with remainder 5, so 30s is logged; exactly 20 s
                // stays 20s; under 1 s logs nothing.
                val durationInSeconds = (System.currentTimeMillis() - lastLoadingTime) / 1000
                if (durationInSeconds > 0L) {
                    // Round up to the next multiple of ten seconds
                    val tens = durationInSeconds / 10
                    val roundedSeconds = (if (durationInSeconds % 10 > 0L) tens + 1L else tens) * 10
                    EventLogger.logEvent("basic_to_advance", "${roundedSeconds}s")
                }
                lastLoadingTime = -1L
            }
        }
    }

    /**
     * Kotlin writes themeMode into the script text, so the page compares a literal and the
     * JavaScript parameter of the same name is unused. Mode 1 appends the dark class to the body;
     * any other mode clears every body class.
     */
    private fun setWebTheme(themeMode: Int) {
        val darkMode = (
            "\n" +
                    "            javascript:(\n" +
                    "                function toggleDarkMode(themeMode) {\n" +
                    "                    var dayNightMode = null;\n" +
                    "                    var classes = document.body.getAttribute(\"class\").split(\" \");\n" +
                    "                    if(${themeMode} == 1) {\n" +
                    "                        document.body.setAttribute(\n" +
                    "                            \"class\", document.body.getAttribute(\"class\").split(\" \").concat(\"dark\").join(\" \")\n" +
                    "                        );\n" +
                    "                        dayNightMode = \"night\";\n" +
                    "                    } else {\n" +
                    "                        document.body.setAttribute(\"class\", \"\");\n" +
                    "                        dayNightMode = \"day\";\n" +
                    "                    }\n" +
                    "                    return dayNightMode;\n" +
                    "                }\n" +
                    "            )()\n" +
                    "            "
        ).trimIndent()
        // The script is evaluated without waiting for a result, and nothing runs when AgentWeb is
        // not set up.
        val agentWeb = mAgentWeb
        if (agentWeb != null) {
            agentWeb.webCreator.webView.evaluateJavascript(darkMode) { }
        }
    }

    /**
     * Every other call cancels the pending chooser by answering with an empty array.
     */
    @JavascriptInterface
    fun btnChooseFileClicked() {
        if (chooseFileClicked) {
            chooseFileClicked = false
            return
        }
        chooseFileClicked = true
        if (fileCallbackCopy != null) {
            fileCallbackCopy!!.onReceiveValue(arrayOf())
            fileCallbackCopy = null
        }
    }

    /**
     * Injects the host's file-sent script for label and repeats every 500 ms while waitingHideFlag
     * stays false and loadSurface is true. The loop ends only when waitingHideFlag is set true or
     * uiHandler is cleared.
     */
    fun loadDelayedUrl(
        webView: WebView?,
        loadSurface: Boolean,
        label: Int
    ) {
        if (!waitingHideFlag && loadSurface) {
            val urlToLoad = hostInterface.getFileSentScript(label)
            if (urlToLoad != null && webView != null) {
                webView.loadUrl(urlToLoad)
            }
            uiHandler.postDelayed(
                { loadDelayedUrl(mAgentWeb?.webCreator?.webView, loadSurface, label) },
                500
            )
        }
    }

    /**
     * Passes pane readiness to the host, which enables its controls to match.
     */
    @JavascriptInterface
    fun checkPageState(statusReady: Boolean, chatReady: Boolean) {
        hostInterface.changeEnable(statusReady, chatReady)
    }

    /**
     * true selects dark mode 1 for the page; false selects 0.
     */
    fun checkThemeStyle(result: Boolean) {
        setWebTheme(
            if (result) {
                1
            } else {
                0
            }
        )
    }

    @JavascriptInterface
    fun checkVideo() {
        ToastHelper.show(context.getString(R.string.video_download_first))
    }

    @JavascriptInterface
    fun closeStatus(flag: Int) {
    }

    /**
     * Lets the host stop showing loading and allows reloadPage to run even if no page start has
     * cleared isFirstLoad.
     */
    fun correctLoadingState() {
        isFirstLoad = false
        hostInterface.setLoading(false)
    }

    /**
     * Injects the host's camera script, then calls itself again after delay with tryCount raised.
     * Starting at 1, this gives five injections at 0, d, 2d, 3d and 4d; the sixth call fails the
     * check and clears isHideScheduled.
     */
    fun scheduleHideRetry(
        webView: WebView?,
        hasJsLoaded: Boolean,
        delay: Long,
        force: Boolean
    ) {
        if (!waitingHideFlag && hasJsLoaded && tryCount <= 5) {
            // A forced call only starts a chain when none is running.
            if (isHideScheduled && force) {
                return
            }
            isHideScheduled = true
            waitingHideFlag = false
            val script = hostInterface.getCameraScript()
            if (script != null) {
                uiHandler.post { webView?.loadUrl(script) }
            }
            // The follow-up always passes force false, so the chain's own isHideScheduled never
            // stops it.
            uiHandler.postDelayed({
                tryCount++
                scheduleHideRetry(mAgentWeb?.webCreator?.webView, hasJsLoaded, delay, false)
            }, delay)
            return
        }
        isHideScheduled = false
    }

    /**
     * Collects the first img and video source of every status item and reports each one through
     * findStatusImgSrc or findStatusVideoSrc.
     */
    fun downloadStatus() {
        mAgentWeb?.webCreator?.webView?.loadUrl(
            "javascript:(\n" + "    function() {\n" + "        var elements = document.getElementsByClassName('_2pktu');\n" + "        if (elements.length > 0) {\n" + "            for (var i=0; i<elements.length; i++) {\n" + "                var e = elements[i];\n" + "                var childrenImg = e.getElementsByTagName(\"img\");\n" + "                if (childrenImg.length > 0) {\n" + "                    parser.findStatusImgSrc(childrenImg[0].getAttribute(\"src\"));\n" + "                }\n" + "                var childrenVideo = e.getElementsByTagName(\"video\");\n" + "                if (childrenVideo.length > 0) {\n" + "                    parser.findStatusVideoSrc(childrenVideo[0].getAttribute(\"src\"));\n" + "                }\n" + "            }\n" + "        }\n" + "    }\n" + ")()"
        )
    }

    /**
     * The flag is unused; the status tab is rebound 900 ms later on the main looper.
     */
    @JavascriptInterface
    fun foundElements(flag: String?) {
        uiHandler.postDelayed({ checkClickBtnEnterStatusPage() }, 900)
    }

    fun isLoginSuc(): Boolean = loginSucceeded

    fun isQrCodeShown(): Boolean = qrCodeShown

    /**
     * Resets login tracking so the QR page is measured and hidden again. It then opens the page
     * menu by clicking its last item and calls menuClicked; nothing happens if neither menu layout
     * is found.
     */
    fun logout() {
        hideElementsRetries = 240
        isLoginView = false
        hideElementsDone = false
        pageLoadTime = System.currentTimeMillis()
        loginSucceeded = false
        viewportFixed = false
        mAgentWeb?.webCreator?.webView?.loadUrl(
            "javascript:(\n" + "    function() {                   \n" + "        var headers = document.getElementsByClassName('g0rxnol2 ercejckq cm280p3y p357zi0d gndfcl4n kcgo1i74 ln8gz9je e8h85j61 emrlamx0 aiput80m lyvj5e2u l9g3jx6n f6ipylw5');\n" + "      if (headers != null && headers.length > 0) {\n" + "            var elementMenu = headers[0].querySelector(\"div[data-testid='menu-bar-menu']\");\n" + "            if (elementMenu) {\n" + "                var elements = elementMenu.getElementsByClassName('_3ndVb');\n" + "\t\t            if (elements.length > 0) {\n" + "                    var e = elements[elements.length - 1];\n" + "                    e.click();\n" + "                    parser.menuClicked();\n" + "                }\n" + "\t\t        } else {\n" + "                var elementMenus2 = headers[0].getElementsByClassName('_3ndVb fbgy3m38 ft2m32mm oq31bsqd nu34rnf1');\n" + "                if (elementMenus2 != null && elementMenus2.length > 1) {\n" + "                    var e = elementMenus2[elementMenus2.length - 1];\n" + "                    e.click();\n" + "                    parser.menuClicked();\n" + "\t\t            }\n" + "            }\n" + "        }\n" + "    }\n" + ")()"
        )
    }

    @JavascriptInterface
    fun logoutClicked() {
        uiHandlerInstance.postDelayed(JsDomTask(this, 2), 10)
    }

    /**
     * Called by the confirm button bound in observerNodeAdded. Clearing login lets refreshManually
     * reset the login-view state.
     */
    @JavascriptInterface
    fun logoutDetected() {
        loginSucceeded = false
        hostInterface.onLogoutDetected()
    }

    @JavascriptInterface
    fun menuClicked() {
        uiHandlerInstance.postDelayed(JsActionRunnable(this, 3), 10)
    }

    /**
     * Mirrors observerNodeAdded: each pane removal is reported once, and two class strings count
     * as removal of the status pane.
     */
    @JavascriptInterface
    fun observerNodeRemoved(className: String) {
        when (className) {
            "_3xTHG" -> {
                if (!chatPageReady) {
                    return
                }
                chatPageReady = false
                checkPageState(statusPageReady, false)
            }
            "lhggkp7q qq0sjtgm ebjesfe0 jxacihee tkdu00h0",
            "_1Fm4m app-wrapper-web font-fix os-mac" -> {
                if (!statusPageReady) {
                    return
                }
                statusPageReady = false
                checkPageState(false, chatPageReady)
            }
        }
    }

    @JavascriptInterface
    fun onAdvancedModeSuc(flag: Int) {
    }

    @JavascriptInterface
    fun onChatEditTextClick(flag: Boolean) {
        uiHandlerInstance.postDelayed({ requestInputFocus() }, 2000)
    }

    @JavascriptInterface
    fun onChatInputClick() {
    }

    /**
     * Both handlers are cleared first so no delayed script runs against a destroyed WebView; then
     * the scope is cancelled and AgentWeb destroyed.
     */
    fun onDestroy() {
        uiHandlerInstance.removeCallbacksAndMessages(null)
        uiHandler.removeCallbacksAndMessages(null)
        coroutineScope.cancel()
        mAgentWeb?.destroy()
    }

    @JavascriptInterface
    fun onJsVersionCheck(supportVersion: String, version: String) {
    }

    @JavascriptInterface
    fun onPageFinishAndSetModeFinish() {
        if (uiHandlerInstance.hasMessages(0x02)) {
            uiHandlerInstance.removeMessages(0x02)
        }
    }

    fun onPause() {
        mAgentWeb?.webCreator?.webView?.onPause()
    }

    /**
     * Only codes 1, 2 and 4 are handled; the other request codes in the companion object are
     * ignored here.
     */
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            CODE_REQUEST_PERMISSION_AUDIO,
            CODE_REQUEST_PERMISSION_CAMERA,
            CODE_REQUEST_PERMISSION_STORAGE -> handlePermissionResult(requestCode, permissions, grantResults)
        }
    }

    fun onResume() {
        mAgentWeb?.webCreator?.webView?.onResume()
    }

    @JavascriptInterface
    fun oneShot() {
    }

    /**
     * The name is guessed from the download URL, the Content-Disposition header and the MIME type;
     * a null content type becomes an empty string.
     */
    @JavascriptInterface
    fun processHeader(contentType: String?, contentDisposition: String?) {
        val fileName = URLUtil.guessFileName(
            downloadUrl,
            contentDisposition,
            contentType
        )
        val downloadInfo = DownloadBean(
            downloadUrl,
            contentType ?: "",
            fileName,
            "",
            false
        )
        hostInterface.showItem(downloadInfo)
    }

    fun refresh(firstLoad: Boolean) {
        reloadPage(firstLoad)
    }

    /**
     * Makes the WebView focusable first, so focusing the p3_M1 input can take input focus.
     */
    fun requestInputFocus() {
        toggleKeyboardStatus(true)
        mAgentWeb?.webCreator?.webView?.loadUrl(
            "javascript:(function() {\n" + "    var elements = document.getElementsByClassName('p3_M1');\n" + "    if (elements.length > 0) {\n" + "        elements[0].focus();\n" + "    }\n" + "})()"
        )
    }

    /**
     * Re-arms hideElements for the next load with the full budget.
     */
    fun resetTryingHideElementsCount() {
        hideElementsDone = false
        hideElementsRetries = 240
    }

    @JavascriptInterface
    fun resetViewport(flag: String?) {
    }

    fun scanQrCode(): Boolean = qrCodeScanned

    @JavascriptInterface
    fun statusDetailsClicked(flag: Int) {
    }

    fun stopTryingHideElements() {
        hideElementsRetries = -1
    }

    /**
     * show false clears focus and turns focusability off on both AgentWeb's WebView and mWebView;
     * show true turns it back on only for mWebView.
     */
    fun toggleKeyboardStatus(show: Boolean) {
        if (show) {
            mWebView.isFocusable = true
            mWebView.isFocusableInTouchMode = true
            mWebView.requestFocus()
            mWebView.requestFocusFromTouch()
        } else {
            mAgentWeb?.webCreator?.webView?.clearFocus()
            mAgentWeb?.webCreator?.webView?.isFocusable = false
            mWebView.clearFocus()
            mWebView.isFocusable = false
        }
    }

    /**
     * Forwarded only in web mode 1, and posted to the main looper before it reaches the host.
     */
    @JavascriptInterface
    fun unSupport(flag: Int, info: String?) {
        if (webStateDelegate.getWebMode() != 1) {
            return
        }
        uiHandlerInstance.post { hostInterface.onUnsupported(info) }
    }

    /**
     * Request codes shared with the host, which passes them back through
     * onRequestPermissionsResult.
     */
    companion object {
        const val CODE_REQUEST_PERMISSION_AUDIO = 1
        const val CODE_REQUEST_PERMISSION_CAMERA = 2

        const val CODE_REQUEST_PERMISSION_CAMERA_FOR_RECORD_VIDEO = 16
        const val CODE_REQUEST_PERMISSION_CAMERA_FOR_TAKE_PHOTO = 8
        const val CODE_REQUEST_PERMISSION_STORAGE = 4

        const val CODE_REQUEST_PERMISSION_STORAGE_FOR_CHAT = 5

        /**
         * A single value shared by every instance, visible from Java as a static member.
         */
        @JvmStatic
        var themeMode = 0
    }
}
