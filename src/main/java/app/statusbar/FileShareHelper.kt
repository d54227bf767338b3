/*
 * Turns files into content URIs through the app's FileProvider and sends them to a share chooser;
 * getFileUri, getUri and share are plain aliases.
 */
package app.statusbar

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

/**
 * content:// addresses for the app's files (the FileProvider of the manifest, roots in
 * res/xml/file_paths.xml) and sharing them with other apps.
 */
object FileShareHelper {
    /**
     * The authority is the package name plus ".fileprovider"; a file outside the provider's roots
     * makes FileProvider throw.
     */
    @JvmStatic
    fun getUriForFile(context: Context, file: File): Uri =
        FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)

    @JvmStatic
    fun getFileUri(context: Context, file: File): Uri = getUriForFile(context, file)

    @JvmStatic
    fun getUri(context: Context, file: File): Uri = getUriForFile(context, file)

    /** Opens the share chooser for the given files, with read access granted to the receiver. */
    @JvmStatic
    fun shareFiles(context: Context, uris: List<Uri>) {
        if (uris.isEmpty()) return
        // An empty list has already returned above; one URI goes as ACTION_SEND, and two or more
        // go as ACTION_SEND_MULTIPLE with an array list.
        val intent = if (uris.size == 1) {
            Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, uris[0])
        } else {
            Intent(Intent.ACTION_SEND_MULTIPLE).putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(uris))
        }
        intent.type = "*/*"
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val chooser = Intent.createChooser(intent, null)
        // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start the chooser, or the
        // platform throws.
        if (context !is Activity) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(chooser)
    }

    @JvmStatic
    fun share(activity: Activity, uris: List<Uri>) = shareFiles(activity, uris)
}
