/*
 * Collects the app's sharing actions for screens in one place. File URIs and file sharing are
 * handed to FileShareHelper, and shareApp sends plain text that ends with the app's store address.
 * openPolicy builds a new web view for every call, so no page state is kept between openings.
 */
package app.util2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import app.account.UserInfo
import app.statusbar.FileShareHelper
import app.statusbar.WebViewDismissListener
import app.statusbar.WebViewShowListener
import app.statusbar.web.WebViewRef
import com.ixletra.whatsappweb.R
import java.io.File

/** Sharing the app and its files, and the app information page. */
object ShareHelper {
    /** Shows the app information page in a dialog; its web view loads on show and is freed on dismiss. */
    @JvmStatic
    fun openPolicy(activity: Activity) {
        val webView = WebViewRef(activity)
        val dialog = AlertDialog.Builder(activity).setView(webView).create()
        // Both listeners are set before show, so the show listener also fires for this first
        // showing.
        dialog.setOnShowListener(WebViewShowListener(webView))
        dialog.setOnDismissListener(WebViewDismissListener(webView))
        dialog.show()
    }

    /** Shares the share text followed by this app's store address. */
    @JvmStatic
    fun shareApp(activity: Activity) {
        // The address ends in the running app's own package name.
        val text = activity.getString(R.string.share_tips) + "\n" +
            "https://play.google.com/store/apps/details?id=" + activity.packageName
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name))
            .putExtra(Intent.EXTRA_TEXT, text)
        // A failure to start the chooser is only printed; the user sees nothing.
        try {
            activity.startActivity(Intent.createChooser(intent, null))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** The title of a screen: the account's name when it has one, else the app's name. */
    @JvmStatic
    fun toInternalName(context: Context, userInfo: UserInfo?): String =
        userInfo?.name?.takeIf { it.isNotEmpty() } ?: context.getString(R.string.app_name)

    /**
     * The two remaining calls delegate to FileShareHelper and keep its authority, empty-list and
     * chooser rules.
     */
    @JvmStatic
    fun getUriForFile(context: Context, file: File): Uri = FileShareHelper.getUriForFile(context, file)

    @JvmStatic
    fun shareUris(context: Context, uris: List<Uri>) = FileShareHelper.shareFiles(context, uris)
}
