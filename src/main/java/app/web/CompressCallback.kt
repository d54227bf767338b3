/*
 * Relays the outcome of a compression run to the fragment's web view, closing the loading dialog
 * first in every case. On success the compressed file becomes a content URI with read access
 * granted and is passed on with code 2, while cancel and error both pass null with code -1.
 */
package app.web

import android.content.Context
import android.content.Intent
import app.compress.Compressor
import app.statusbar.FileShareHelper
import com.ixletra.whatsappweb.web.WebFragment
import java.io.File

class CompressCallback(
    private val file: File,
    private val loadingDialog: LoadingDialog?,
    private val context: Context,
    private val fragment: WebFragment
) : Compressor.Callback {

    override fun onSuccess() {
        loadingDialog?.dismissIfSafe()
        val fileUri = FileShareHelper.getUriForFile(context, file)
        // Granted to this app's own package.
        context.grantUriPermission(context.packageName, fileUri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        fragment.loginWebView!!.onReceiveFileValue(arrayOf(fileUri), false, 2)
    }

    override fun onCancel() {
        loadingDialog?.dismissIfSafe()
        fragment.loginWebView!!.onReceiveFileValue(null, false, -1)
    }

    override fun onError(exception: Exception) {
        loadingDialog?.dismissIfSafe()
        fragment.loginWebView!!.onReceiveFileValue(null, false, -1)
    }

    override fun onStart() {}
}
