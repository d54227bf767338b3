/*
 * Holds the web chat screen's UI state as LiveData, plus rating and download flags read once from
 * preferences at construction. changeTheme pushes a theme mode to WhatsWebView, the preference
 * store and observers; markRated persists the rated flag; getFileType maps a download to a numeric
 * category and logs an event for it.
 */
package com.ixletra.whatsappweb.web

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.download.DownloadBean
import com.ixletra.whatsappweb.App
import app.web.ResultListener
import app.web.Downloader
import app.util3.DialogHelpers
import app.prefs.PreferenceStore
import app.prefs.getBoolean
import app.panel.WhatsWebView

class WebChatViewModel : ViewModel() {
    var resultListener: ResultListener? = null
    var downloader: Downloader? = null
    val loadingLiveData = MutableLiveData(true)
    val themeModeLiveData = MutableLiveData(0)
    val dialogShownLiveData = MutableLiveData(false)
    // 1 while the page loads
    val state = MutableLiveData(0)
    var firstDownloadStatus = false

    var pendingUrl = ""

    var currentUrl = ""
    var rateDialogLoginCount = 0
    var rateDialogDownloadCount = 0
    var hasRated = false
    var showMoreAuto = false
    var dataLoaded = false

    init {
        val context = App.INSTANCE
        context.getBoolean("FIRST_TIME_USE_WEB", true)
        context.getBoolean("FIRST_TIME_USE_APP", true)
        firstDownloadStatus = context.getBoolean("FIRST_DOWNLOAD_STATUS", true)
        pendingUrl = ""
        currentUrl = ""
        rateDialogLoginCount = PreferenceStore.getInstance().getInt("RATE_DIALOG_SHOW_LOGIN_COUNT", 0)
        rateDialogDownloadCount = PreferenceStore.getInstance().getInt("RATE_DIALOG_SHOW_DOWNLOAD_COUNT", 0)
        hasRated = context.getBoolean("HAS_RATED", false)
        showMoreAuto = context.getBoolean("SHOW_MORE_AUTO", false)
        context.getBoolean("FIRST_DOWNLOAD_MEDIA", true)
        dataLoaded = true
    }

    fun changeTheme(mode: Int) {
        WhatsWebView.themeMode = mode
        PreferenceStore.getInstance().putInt(WhatsWebView.themeMode, "THEME_MODE")
        themeModeLiveData.setValue(mode)
    }

    fun markRated() {
        // The preference write is skipped when the app is already marked rated, so repeated calls
        // make no further disk write.
        if (!hasRated) {
            PreferenceStore.getInstance().prefs.edit().putBoolean("HAS_RATED", true).apply()
        }
        hasRated = true
    }

    fun getFileType(downloadBean: DownloadBean): Int {
        val mimeType = downloadBean.mimeType
        val fileType = downloadBean.fileType
        // A fileType other than -1 is returned as is, with no event logged; only -1 falls back to
        // the MIME type.
        if (fileType != -1) return fileType
        // Example: "video/mp4" gives "video", so 2 with a "video" event; "application/pdf" gives 4
        // with "docs". A MIME type without a slash is compared whole, so "image" alone gives 1.
        val type = mimeType.substringBefore("/")
        val result: Int
        if ("image" == type) {
            result = 1
            DialogHelpers.logEventWithValue("download_files", "photo")
        } else if ("video" == type) {
            result = 2
            DialogHelpers.logEventWithValue("download_files", "video")
        } else {
            result = 4
            DialogHelpers.logEventWithValue("download_files", "docs")
        }
        return result
    }
}
