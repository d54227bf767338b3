/*
 * Result handler that stamps the current time on the fragment and requests the camera permission,
 * or storage write access when isCamera is false, under the given request code.
 */
package com.ixletra.whatsappweb.web

import android.Manifest
import android.os.Build
import app.result.ActivityResult

class RequestPermissionAction(
    private val isCamera: Boolean,
    private val fragment: WebFragment,
    private val requestCode: Int
) : (ActivityResult) -> Unit {
    override fun invoke(it: ActivityResult) {
        val time = System.currentTimeMillis()
        if (isCamera) {
            fragment.lastPermissionDeniedTime = time
            fragment.requestPermissions(arrayOf(Manifest.permission.CAMERA), requestCode)
        } else {
            fragment.lastPermissionRequestTime = time
            // Below API 30 only; later versions record the time but request nothing.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                fragment.requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), requestCode)
            }
        }
    }
}
