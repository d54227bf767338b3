/*
 * One process-wide flag records that the storage request was made. checkPermission answers at once
 * and may fire the request as a side effect. The user's answer comes later through the activity's
 * permission callback.
 */
package app.util

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.panel.WhatsWebView

/**
 * The storage permission that saving to the public Downloads needs below Android 10 (from 10 on
 * the app saves through MediaStore, with no permission). checkPermission asks at most once until
 * reset; requestPermissions asks whenever it is missing.
 */
object PermissionUtil {
    private var asked = false

    @JvmStatic
    fun hasStoragePermission(activity: Activity): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ||
            ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED

    @JvmStatic
    fun checkPermission(activity: Activity): Boolean {
        if (hasStoragePermission(activity)) return true
        // Example: without permission, a first call asks and returns false; a second call before
        // reset returns false without asking.
        if (!asked) requestPermissions(activity)
        return false
    }

    @JvmStatic
    fun requestPermissions(activity: Activity) {
        if (hasStoragePermission(activity)) return
        asked = true
        ActivityCompat.requestPermissions(
            activity,
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
            WhatsWebView.CODE_REQUEST_PERMISSION_STORAGE
        )
    }

    /** Lets checkPermission ask again, once the screen that asked is left. */
    @JvmStatic
    fun reset(activity: Activity) {
        // The activity is not read, and the flag is global rather than per screen.
        asked = false
    }
}
