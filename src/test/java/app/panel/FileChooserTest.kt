/*
 * Exercises the web chrome client's file chooser and its permission handling. choose() calls
 * onShowFileChooser with hand-built params and keeps whatever array reaches the callback in
 * received. pick() clicks one row of the source list that the app shows in a MaterialDialog.
 * Results come back through receiveResult on the activity, and the app is expected to pass them to
 * the same callback. The last test checks that a page's microphone request waits on the app's own
 * RECORD_AUDIO permission.
 */
package app.panel

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient.FileChooserParams
import androidx.recyclerview.widget.RecyclerView
import app.web.SavePageRig
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.getRecyclerView
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class FileChooserTest {
    /**
     * Shared across calls within one test, and each chooser result replaces it.
     */
    private var received: Array<Uri>? = null

    /**
     * Returns what onShowFileChooser returns, where true means the client has taken charge of the
     * callback.
     */
    private fun choose(rig: SavePageRig, mode: Int, type: String): Boolean =
        shadowOf(rig.webView).webChromeClient.onShowFileChooser(rig.webView, { received = it }, object : FileChooserParams() {
            override fun getMode() = mode
            override fun getAcceptTypes() = arrayOf(type)
            override fun isCaptureEnabled() = false
            override fun getTitle(): CharSequence? = null
            override fun getFilenameHint(): String? = null
            // createIntent matches the single accept type, so a direct pick opens content of that
            // type.
            override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT).setType(type)
        })

    private fun pick(rig: SavePageRig, index: Int) {
        rig.settle()
        val list: RecyclerView = (ShadowDialog.getLatestDialog() as MaterialDialog).getRecyclerView()
        // The list has to be measured and laid out before view holders exist, otherwise
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0); list.layout(0, 0, 600, 600)
        list.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
    }

    @Test
    fun galleryPickReachesThePage() {
        val rig = SavePageRig()
        assertTrue(choose(rig, FileChooserParams.MODE_OPEN_MULTIPLE, "image/*"))
        // For images, row 2 of the source list is expected to open a content picker.
        pick(rig, 2)
        val request = shadowOf(rig.activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        val picked = Uri.parse("content://media/external/images/media/7")
        shadowOf(rig.activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(picked))
        assertArrayEquals(arrayOf(picked), received)
    }

    @Test
    fun photoCaptureAndOtherFilesAndCancelReachThePage() {
        val rig = SavePageRig()
        // The camera permission is granted first, so picking row 0 launches the capture intent
        // rather than a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        choose(rig, FileChooserParams.MODE_OPEN_MULTIPLE, "image/*")
        pick(rig, 0)
        val photo = shadowOf(rig.activity).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, photo.intent.action)
        // The capture returns no data, so the only URI the page can get is the EXTRA_OUTPUT the
        // app put in its own intent.
        shadowOf(rig.activity).receiveResult(photo.intent, Activity.RESULT_OK, null)
        assertEquals(photo.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT), received!!.single())

        // A single PDF type skips the source list and goes straight to a picker for that type.
        choose(rig, FileChooserParams.MODE_OPEN, "application/pdf")
        val file = shadowOf(rig.activity).nextStartedActivityForResult
        assertEquals("application/pdf", file.intent.type)
        shadowOf(rig.activity).receiveResult(file.intent, Activity.RESULT_CANCELED, null)
        // Cancelling delivers an empty array, not null, so the page's callback is still answered.
        assertEquals(0, received!!.size)
    }

    @Test
    fun micRequestAsksForTheAppPermissionThenIsGranted() {
        val rig = SavePageRig()
        var granted: Array<String>? = null
        val request = object : PermissionRequest() {
            override fun getOrigin(): Uri = Uri.parse("https://web.example")
            override fun getResources() = arrayOf(RESOURCE_AUDIO_CAPTURE)
            override fun grant(resources: Array<String>) { granted = resources }
            override fun deny() {}
        }
        val chrome = shadowOf(rig.webView).webChromeClient
        // Without the app's RECORD_AUDIO permission, the request is not granted yet and the
        // activity asks for that permission.
        chrome.onPermissionRequest(request)
        assertNull(granted)
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(rig.activity).lastRequestedPermission.requestedPermissions.single())
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // Once the permission is granted, the same request is granted with only the audio
        // resource.
        chrome.onPermissionRequest(request)
        assertArrayEquals(arrayOf(PermissionRequest.RESOURCE_AUDIO_CAPTURE), granted)
    }
}
