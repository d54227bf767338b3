/*
 * Hosts the web client in a WhatsWebView and serves as each callback the view needs: the page's
 * bridge calls, the mode and size queries, and the save results. initViews builds the view, gives
 * the view model its downloader and result listener, and sends the delayed message 2 that shows
 * the error view. Bridge calls post their view work to handler, and most posted work checks bound
 * first because the view may be gone by then. File picks, camera captures and permission answers
 * return through onActivityResult and onRequestPermissionsResult. Each of those paths ends by
 * handing URIs, or null, to onReceiveFileValue.
 */
package com.ixletra.whatsappweb.web

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.account.UserInfo
import app.clicks.ClickDispatcher
import app.compress.Compressor
import app.download.DownloadBean
import app.download.DownloadEvent
import app.listeners2.ViewClickListener
import app.panel.WhatsWebView
import app.statusbar.FileShareHelper
import app.statusbar.KeyboardHelper
import app.statusbar.ToastHelper
import app.web.BlobDownloader
import app.web.ChatActions
import app.web.CompressCallback
import app.web.DownloadCoroutine
import app.web.HideLoadingRunnable
import app.web.JsConfigLoader
import app.web.JsInfo
import app.web.KeyboardDismissListener
import app.web.KeyboardTouchListener
import app.web.LoadingDialog
import app.web.LoadingProgressRunnable
import app.web.ResultListener
import app.web.ScreenController
import app.web.ShowMainFrameRunnable
import app.web.StorageGuideRunnable
import app.web.VideoGuideDialog
import app.web.WebFragmentClickListener
import app.web.WebLayoutAdjuster
import app.web.WebModeSource
import app.webchat.DispatchRunnable
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.ixletra.whatsappweb.BaseFragment
import com.ixletra.whatsappweb.MainActivity
import com.ixletra.whatsappweb.R
import com.ixletra.whatsappweb.VideoGuideActivity
import com.ixletra.whatsappweb.databinding.FragmentWebBinding
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The web client page: hosts WhatsWebView, answers its bridge (ChatActions), gives it the web
 * mode (WebModeSource) and shows the results of saving files (ResultListener).
 */
class WebFragment : BaseFragment<FragmentWebBinding>(), ChatActions, WebModeSource, ResultListener,
    VideoGuideDialog.VideoGuideCallback {

    /** Turned off while a rename dialog has the keyboard, so keyboard changes leave the layout alone. */
    class LayoutFollowsKeyboard {
        /**
         * refreshView reads this before it adds another layout listener.
         */
        var enabled = true
    }

    /**
     * Null until initViews runs; every use goes through ?. or a null check, so earlier calls do
     * nothing.
     */
    var loginWebView: WhatsWebView? = null
    val webView: WhatsWebView? get() = loginWebView
    val mBinding: FragmentWebBinding get() = binding
    /**
     * Scoped to the fragment and created on first use, which needs the fragment attached; this is
     * why viewModel checks isAdded first.
     */
    val mViewModel: WebChatViewModel by lazy { ViewModelProvider(this)[WebChatViewModel::class.java] }
    /** Null until the fragment is attached: the home screen asks before the first commit runs. */
    val viewModel: WebChatViewModel? get() = if (isAdded) mViewModel else null
    val layoutFollowsKeyboard = LayoutFollowsKeyboard()
    var userInfo: UserInfo? = null
    var isNetworkError = false
    var isRenaming = false
    var lastPermissionDeniedTime = 0L
    var lastPermissionRequestTime = 0L

    /** 1 when the web page uses the dark theme. */
    val themeMode: Int get() = WhatsWebView.themeMode

    /**
     * Kept so that showKeyboard re-applies the current lock instead of always enabling input.
     */
    private var keyboardEnabled = true

    // true from the binding's creation until the view is destroyed
    private var bound = false
    /**
     * The file the last photo capture writes to. The camera writes to the URI given in
     * EXTRA_OUTPUT, so the result is found through this field and not in the result intent.
     */
    private var captureFile: File? = null
    private val jsInfo = JsInfo()
    private val jsConfigLoader = JsConfigLoader()

    // 2: neither the QR code nor the chats showed in time; 4: one step of the loading progress
    val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            // Messages can still arrive after onDestroyView, when the binding is gone, so they are
            // dropped unless bound.
            if (!bound) return
            when (msg.what) {
                2 -> showErrorView()
                4 -> {
                    // Advances one step but stops at 99: 98 becomes 99, and 99 stays 99.
                    mBinding.progressBar.progress = minOf(mBinding.progressBar.progress + 1, 99)
                    LoadingProgressRunnable(this@WebFragment, 0).run()
                }
            }
        }
    }

    override fun createBinding(savedInstanceState: Bundle?): FragmentWebBinding =
        FragmentWebBinding.inflate(layoutInflater)

    override fun initArgs() {}

    override fun initViews() {
        // Set first, because the theme calls below return early when unbound.
        bound = true
        val webView = WhatsWebView(requireContext(), this, this)
        webView.userInfo = userInfo
        loginWebView = webView
        mViewModel.resultListener = this
        // The !! throws unless the new view already has its mAgentWeb once the constructor
        // returns.
        mViewModel.downloader = BlobDownloader(webView.mAgentWeb!!)
        mBinding.groupFive.visibility = View.VISIBLE
        // Fires after 10000 ms unless it is removed. showErrorView does nothing once the user is
        // logged in.
        handler.sendEmptyMessageDelayed(2, 10000L)
        lifecycleScope.launch(Dispatchers.Main) {
            // The network probe runs on the IO dispatcher, and the result is handled back on Main,
            // where the views can be touched.
            if (!withContext(Dispatchers.IO, initNetworkAvailable)) showErrorView()
        }
        setBackgroundByTheme(themeMode == 1)
        setLoadingTheme(themeMode == 1)
        addLayoutListener()
    }

    override fun initListeners() {
        mBinding.primaryIcon.setOnClickListener(WebFragmentClickListener(this, 0))
        mBinding.secondaryIcon.setOnClickListener(ClickDispatcher(this, 9))
        mBinding.linkText.setOnClickListener {
            ViewClickListener(this, 8).onClick(it)
            VideoGuideDialog(this, requireContext()).show()
        }
    }

    override fun onPause() {
        super.onPause()
        loginWebView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        loginWebView?.onResume()
    }

    override fun onDestroyView() {
        // Cleared before the views are torn down, so posted work and handler messages stop
        // touching the binding.
        bound = false
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Drops all pending messages, the timeout included, so none runs after the fragment is
        // gone; the web view is then destroyed.
        handler.removeCallbacksAndMessages(null)
        loginWebView?.onDestroy()
        super.onDestroy()
    }

    /**
     * == true turns a missing web view into false.
     */
    override fun isLoginSuccess(): Boolean = loginWebView?.isLoginSuc() == true

    override fun isReady(): Boolean = loginWebView != null && bound

    fun addLayoutListener() {
        // Adds a new listener on every call; listeners added earlier are not removed here.
        mBinding.flContainer.viewTreeObserver.addOnGlobalLayoutListener(WebLayoutAdjuster(this))
    }

    override fun refreshView() {
        // Skipped while a rename dialog holds the keyboard (enabled is false) and after the view
        // is gone.
        if (bound && layoutFollowsKeyboard.enabled) {
            addLayoutListener()
        }
    }

    fun refreshPage() {
        // Runs in the fragment's lifecycle scope, so the refresh is cancelled when the fragment is
        // destroyed.
        lifecycleScope.launch(Dispatchers.Main) { refreshNetwork() }
    }

    suspend fun refreshNetwork() {
        RefreshNetworkCoroutine(this).refresh()
    }

    fun showKeyboard() {
        // Passes the stored lock, so a locked keyboard leaves the page non-focusable even when
        // asked to show.
        loginWebView?.toggleKeyboardStatus(keyboardEnabled)
    }

    fun hideKeyboard() {
        // Hides the soft keyboard only if it is up, then always turns input off on the page.
        if (KeyboardHelper.isActive(this)) {
            KeyboardHelper.hide(this)
        }
        loginWebView?.toggleKeyboardStatus(false)
    }

    /** Keyboard lock: the page can no longer take focus, and touching the input shows why. */
    fun setKeyboardMode(enabled: Boolean) {
        keyboardEnabled = enabled
        if (enabled) showKeyboard() else hideKeyboard()
        if (bound) {
            // Only while bound. A null listener restores normal touches on the input field.
            mBinding.inputField.setOnTouchListener(if (enabled) null else KeyboardTouchListener(this))
        }
    }

    fun sendTextToChat(text: String, send: Boolean) {
        // The script runs by being loaded as a URL; jsInfo builds it from the text and the send
        // flag.
        loginWebView?.mAgentWeb?.webCreator?.webView?.loadUrl(jsInfo.sendTextScript(text, send))
    }

    /** Shows the first (false) or the second (true) way of scanning the QR code. */
    fun switchGuideType(second: Boolean) {
        mBinding.primaryIcon.isSelected = !second
        mBinding.secondaryIcon.isSelected = second
        // The two guide groups exclude each other: exactly one of them is visible.
        mBinding.groupSeven.visibility = if (second) View.GONE else View.VISIBLE
        mBinding.groupEight.visibility = if (second) View.VISIBLE else View.GONE
    }

    fun setBackgroundByTheme(dark: Boolean) {
        // Does nothing without a view.
        if (!bound) return
        mBinding.backgroundView.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                if (dark) R.color.color_network_err_bg_dark else R.color.color_network_err_bg_bright
            )
        )
    }

    fun setLoadingTheme(dark: Boolean) {
        if (!bound) return
        mBinding.hintText.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                if (dark) R.color.color_network_err_txt_dark else R.color.color_network_err_txt_bright
            )
        )
    }

    /** Counts the logins and asks for a rating on the third one, until the user has rated. */
    fun showRatingDialog(show: Boolean) {
        // The dialog needs an activity, so a detached fragment counts nothing.
        val activity = activity ?: return
        if (!show || mViewModel.hasRated) return
        // Stored at once, so the count survives restarts. Logins 1 and 2 only store the count, the
        // third shows the dialog, and later logins push the count past 3, so the dialog does not
        // show again.
        mViewModel.rateDialogLoginCount++
        app.prefs.PreferenceStore.get().prefs.edit()
            .putInt("RATE_DIALOG_SHOW_LOGIN_COUNT", mViewModel.rateDialogLoginCount).apply()
        if (mViewModel.rateDialogLoginCount == 3) {
            val dialog = MaterialDialog(activity)
            dialog.title(R.string.rating_tips_1)
            dialog.positiveButton(R.string.vyes, click = RateAppAction(this, activity))
            dialog.negativeButton(R.string.vno)
            dialog.show()
        }
    }

    /** Saves bean under name; dialog is the rename dialog that asked for it, if any. */
    fun renameAndDownload(name: String, bean: DownloadBean, dialog: Dialog?) {
        dialog?.dismiss()
        // Below Android 11 (R), saving needs the storage write permission; from R on this check is
        // skipped.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R &&
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
            != PackageManager.PERMISSION_GRANTED
        ) {
            MaterialDialog(requireActivity()).show {
                message(R.string.permissions_storage_tips)
                // Carries the storage request code that onRequestPermissionsResult handles.
                positiveButton(R.string.txt_allow, click = RequestPermissionAction(false, this@WebFragment, WhatsWebView.CODE_REQUEST_PERMISSION_STORAGE_FOR_CHAT))
                negativeButton(R.string.cancel)
            }
            // This save does not resume by itself when permission is granted; the storage branch
            // below only handles a refusal.
            return
        }
        bean.fileName = name
        // Runs in the view model's scope, so the save can outlive the fragment's view; results
        // come back through resultListener.
        mViewModel.viewModelScope.launch(Dispatchers.Main) { DownloadCoroutine.run(bean, mViewModel) }
    }

    private fun showRenameDialog(bean: DownloadBean) {
        val activity = activity ?: return
        val input = EditText(activity)
        input.setText(bean.fileName)
        isRenaming = true
        // Keyboard changes from the dialog's field must not move the page; it is paired with the
        // dismiss listener set below.
        layoutFollowsKeyboard.enabled = false
        val dialog = MaterialDialog(activity)
        dialog.title(R.string.str_rename)
        dialog.customView(view = input)
        dialog.positiveButton(R.string.str_ok) {
            // The trimmed text replaces the name, so "  a.jpg " becomes "a.jpg".
            bean.fileName = input.text.toString().trim()
            // Dispatch type 2, the same one onStatusFound uses.
            DispatchRunnable(this, bean, 2, activity).run()
        }
        dialog.negativeButton(R.string.str_cancel)
        input.addTextChangedListener(SearchTextWatcher(dialog))
        dialog.setOnDismissListener(KeyboardDismissListener(this))
        dialog.show()
    }

    // ChatActions: the "parser" bridge calls these from its own thread, so view work is posted

    override fun checkPermission(requestCode: Int, permission: String): Boolean {
        if (ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED) {
            return true
        }
        // Records when the request went out. The answer arrives in onRequestPermissionsResult
        // under requestCode, and false tells the caller to wait for it.
        lastPermissionRequestTime = System.currentTimeMillis()
        requestPermissions(arrayOf(permission), requestCode)
        return false
    }

    /**
     * Attachments go through the same rename dialog as showItem.
     */
    override fun attach(fileItem: DownloadBean) = showItem(fileItem)

    /** true while the page loads; the advanced mode shows it with a progress bar. */
    override fun setLoading(loading: Boolean) {
        handler.post {
            // State 1 only while loading in web mode 1; any other mode, or loading false, sets 0.
            // So isLoading is true only in that one case.
            mViewModel.state.value = if (loading && getWebMode() == 1) 1 else 0
            if (bound) LoadingProgressRunnable(this, 0).run()
        }
    }

    override fun loadUrl(url: String) {
        loginWebView?.mAgentWeb?.urlLoader?.loadUrl(url)
    }

    override fun onIntent(intent: Intent) = startActivity(intent)

    override fun isLoading(): Boolean = mViewModel.state.value == 1

    override fun stopWebView() {
        loginWebView?.onPause()
    }

    override fun pauseWebView() {
        loginWebView?.onPause()
    }

    override fun resumeWebView() {
        loginWebView?.onResume()
    }

    override fun setOrientation(mode: Int) {
        activity?.requestedOrientation = mode
    }

    override fun clearState() {
        isNetworkError = false
        isRenaming = false
        loginWebView?.resetTryingHideElementsCount()
    }

    override fun showItem(fileItem: DownloadBean) {
        // Posted, because the dialog must be built on the main thread.
        handler.post { showRenameDialog(fileItem) }
    }

    override fun startDownload(fileItem: DownloadBean) = showItem(fileItem)

    override fun onStatusFound(fileItem: DownloadBean) {
        // Takes the same dispatch path as the rename dialog's OK button, but without asking for a
        // name.
        handler.post { activity?.let { DispatchRunnable(this, fileItem, 2, it).run() } }
    }

    /** The QR code is showing; seconds is the code's show-time bucket. */
    override fun onQrCodeShown(seconds: Int) {
        handler.post { if (bound) HideLoadingRunnable(this, seconds).run() }
    }

    /**
     * An empty string rather than null when there is no web view or no page.
     */
    override fun getTitle(): String = loginWebView?.mWebView?.title ?: ""

    override fun getUrl(): String = loginWebView?.mWebView?.url ?: ""

    override fun getLabel(resId: Int): String = getString(resId)

    override fun setFlags(visible: Boolean, hasVisited: Boolean) {
        // groupOne shows only when visible is true on a first visit; visible true with hasVisited
        // true hides it.
        mBinding.groupOne.visibility = if (visible && !hasVisited) View.VISIBLE else View.GONE
    }

    override fun changeEnable(statusReady: Boolean, chatReady: Boolean) {
        handler.post { (activity as? MainActivity)?.postToolbarState(statusReady, chatReady) }
    }

    override fun getCameraScript(): String? = jsInfo.cameraScript

    override fun getFileSentScript(label: Int): String? = jsInfo.fileSentScript(label)

    override fun getViewportScript(): String? = jsInfo.viewportScript

    override fun isDarkTheme(): Boolean = WhatsWebView.themeMode == 1

    /** Logged in: the chats take the whole page. */
    override fun onLoggedIn() {
        handler.post { if (bound) ShowMainFrameRunnable(this).run() }
    }

    /** The page logged out by itself: back to the logged-out layout. */
    override fun onLogoutDetected() {
        handler.post {
            // Resets the error and rename flags before the activity switches screens.
            clearState()
            (activity as? ScreenController)?.toggle()
            (activity as? MainActivity)?.onLoginStateChanged(false, false)
            if (bound) {
                mBinding.groupFive.visibility = View.VISIBLE
                mBinding.groupOne.visibility = View.VISIBLE
            }
        }
    }

    /** The page does not support the advanced mode: back to the basic one. */
    override fun onUnsupported(info: String?) {
        (activity as? MainActivity)?.onAdvancedModeChanged()
    }

    override fun showErrorView() {
        handler.post {
            // The error never shows over a logged-in page; isNetworkError is set only when the
            // error view is actually shown.
            if (bound && !isLoginSuccess()) {
                isNetworkError = true
                mBinding.gpNetworkErr.visibility = View.VISIBLE
            }
        }
    }

    override fun proceedUrl(url: String) {
        try {
            // Opens the link in another app; with no app to handle it, the exception is only
            // printed.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    override fun selectItem(index: Int) {
        // 0 takes a photo, 1 records a video, and any other index opens the gallery.
        when (index) {
            0 -> takePhoto()
            1 -> recordVideo()
            else -> openGallery()
        }
    }

    override fun takePhoto() {
        if (!hasCamera(WhatsWebView.CODE_REQUEST_PERMISSION_CAMERA_FOR_TAKE_PHOTO)) return
        // Timestamped name, so each capture gets a new file, such as IMG_ followed by the current
        // milliseconds and .jpg.
        val file = newCaptureFile("IMG_${System.currentTimeMillis()}.jpg")
        captureFile = file
        // The camera writes straight into captureFile through a content URI, and the write grant
        // lets the camera app open that URI.
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, FileShareHelper.getUriForFile(requireContext(), file))
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        startForFile(intent, REQUEST_TAKE_PHOTO)
    }

    override fun recordVideo() {
        if (!hasCamera(WhatsWebView.CODE_REQUEST_PERMISSION_CAMERA_FOR_RECORD_VIDEO)) return
        // No output URI is given, so the recording's URI comes back in the result and is then
        // compressed into a cache file.
        startForFile(Intent(MediaStore.ACTION_VIDEO_CAPTURE), REQUEST_RECORD_VIDEO)
    }

    override fun openGallery() {
        // setType allows any type, and EXTRA_MIME_TYPES narrows it to images and videos; several
        // picks come back as clip data.
        val intent = Intent(Intent.ACTION_GET_CONTENT)
            .setType("*/*")
            .putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "video/*"))
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        startForFile(intent, REQUEST_GALLERY)
    }

    override fun openFileChooser(intent: Intent) = startForFile(intent, REQUEST_FILE)

    /** A new file in the cache folder that photos and recorded videos are handed on from. */
    private fun newCaptureFile(name: String) = File(File(requireContext().cacheDir, "capture").apply { mkdirs() }, name)

    private fun startForFile(intent: Intent, requestCode: Int) {
        try {
            startActivityForResult(intent, requestCode)
        } catch (e: ActivityNotFoundException) {
            // With no app to take the intent, the page is answered at once with null and -1, the
            // same as a cancel.
            loginWebView?.onReceiveFileValue(null, false, -1)
        }
    }

    /** True when the camera may be used; otherwise explains and asks, then retries on the answer. */
    private fun hasCamera(requestCode: Int): Boolean {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            return true
        }
        // Permission is asked only after the user taps Allow; Cancel answers the page with null
        // right away.
        MaterialDialog(requireActivity()).show {
            message(R.string.permissions_camera_tips)
            positiveButton(R.string.txt_allow, click = RequestPermissionAction(true, this@WebFragment, requestCode))
            negativeButton(R.string.cancel) { loginWebView?.onReceiveFileValue(null, false, -1) }
        }
        // False makes the caller stop. A granted request retries takePhoto or recordVideo from
        // onRequestPermissionsResult.
        return false
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val webView = loginWebView ?: return
        // Any cancel or failure answers the page with null and -1.
        if (resultCode != Activity.RESULT_OK) {
            webView.onReceiveFileValue(null, false, -1)
            return
        }
        // Several picks arrive as clipData and a single one as data. Three gallery items give a
        // 3-element array, one file gives a 1-element array, and neither gives null.
        val uris = data?.clipData?.let { clip -> Array(clip.itemCount) { clip.getItemAt(it).uri } }
            ?: data?.data?.let { arrayOf(it) }
        when (requestCode) {
            REQUEST_TAKE_PHOTO -> {
                val file = captureFile ?: return
                // The photo's URI is rebuilt from captureFile rather than read from the result
                // intent.
                webView.onReceiveFileValue(arrayOf(FileShareHelper.getUriForFile(requireContext(), file)), false, 3)
            }
            REQUEST_RECORD_VIDEO -> {
                // A missing video URI answers the page with null and -1 and stops.
                val source = uris?.firstOrNull() ?: return webView.onReceiveFileValue(null, false, -1)
                val target = newCaptureFile("VID_${System.currentTimeMillis()}.mp4")
                val loading = LoadingDialog(activity)
                loading.show()
                // The video is compressed into target while the loading dialog is up.
                // CompressCallback gets target, the dialog and this fragment to handle the
                // outcome.
                Compressor(requireContext(), source, target).start(CompressCallback(target, loading, requireContext(), this))
            }
            // The third argument differs by path: 1 for the gallery, 3 for a photo, 0 for the
            // page's own chooser.
            REQUEST_GALLERY -> webView.onReceiveFileValue(uris, false, 1)
            else -> webView.onReceiveFileValue(uris, false, 0)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty result counts as refused.
        val granted = grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
        when (requestCode) {
            WhatsWebView.CODE_REQUEST_PERMISSION_CAMERA_FOR_TAKE_PHOTO ->
                if (granted) takePhoto() else loginWebView?.onReceiveFileValue(null, false, -1)
            WhatsWebView.CODE_REQUEST_PERMISSION_CAMERA_FOR_RECORD_VIDEO ->
                if (granted) recordVideo() else loginWebView?.onReceiveFileValue(null, false, -1)
            WhatsWebView.CODE_REQUEST_PERMISSION_STORAGE_FOR_CHAT -> {
                val activity = activity
                // The storage guide shows only when the request was refused and Android will not
                // show a rationale for that permission.
                if (!granted && activity != null && permissions.isNotEmpty() &&
                    !ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[0])
                ) {
                    handler.post(StorageGuideRunnable(this, activity, 0))
                }
            }
            else -> loginWebView?.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    // ResultListener: the save chain reports here

    override fun onDownloadChecked(fileItem: DownloadBean) {
        // Only repeated saves are reported here; new saves are reported through onDownloadEvent.
        if (fileItem.isDownloaded) ToastHelper.show(getString(R.string.download_repeat))
    }

    override fun onDownloadEvent(event: DownloadEvent) {
        // Events can arrive after the fragment is detached, when getString would throw, so they
        // are dropped.
        if (!isAdded) return
        when (event.code) {
            1 -> ToastHelper.show(getString(R.string.download_success))
            2 -> ToastHelper.show(getString(R.string.download_failed))
            // Codes 4 and 8 both report a repeat; any code not listed, such as 32, shows nothing.
            4, 8 -> ToastHelper.show(getString(R.string.download_repeat))
            16 -> ToastHelper.show(getString(R.string.downloading))
        }
    }

    // WebModeSource: what WhatsWebView reads of the web mode

    override fun getWebMode(): Int = (activity as? ScreenController)?.webMode ?: 0

    /**
     * 0 before the view exists and after it is destroyed.
     */
    override fun getWidth(): Int = view?.width ?: 0

    override fun getHeight(): Int = view?.height ?: 0

    override fun getJavascript(): String = jsConfigLoader.getJavascript()

    // VideoGuideDialog: the QR guide's tutorial link

    override fun onWatchVideo() {
        startActivity(Intent(requireContext(), VideoGuideActivity::class.java))
    }

    /**
     * Closing the guide needs no action.
     */
    override fun onClose() {}

    companion object {
        /**
         * Request codes for startForFile. onActivityResult picks its path from them, and treats
         * any other code like REQUEST_FILE.
         */
        const val REQUEST_FILE = 101
        const val REQUEST_GALLERY = 102
        const val REQUEST_TAKE_PHOTO = 103
        const val REQUEST_RECORD_VIDEO = 104
    }
}
