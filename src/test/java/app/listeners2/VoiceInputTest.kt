/*
 * Drives the real MainActivity through SavePageRig from the home page to the web page's voice
 * button, then feeds a speech result back to it. It checks the exact script the web view loads:
 * the phrase is sent once with false when the send button is tapped, and again with true after the
 * chat input's height changes. pageState is static, so it must be set before the rig builds the
 * activity.
 */
package app.listeners2

import android.app.Activity
import android.content.Intent
import android.os.Looper
import app.web.JsInfo
import app.web.SavePageRig
import com.ixletra.whatsappweb.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class VoiceInputTest {

    @Test
    fun recognisedPhraseIsSentIntoTheChatByThePageScript() {
        // Set before the rig builds the activity, so the activity is created with this value.
        MainActivity.pageState = 1
        val rig = SavePageRig()
        val activity = rig.activity
        // Home page -> web tile -> privacy page -> Continue -> the web page's voice button.
        val b = activity.binding
        assertTrue(b.moreFunction.isShown)
        b.moreFunction.performClick()
        // The privacy page appears only after main-looper work has run, so the rig idles until its
        // title shows.
        rig.settle { b.titleText.isShown }
        assertTrue(b.titleText.isShown)
        b.titleText.performClick()
        assertTrue(b.sideImage.isShown)
        b.sideImage.performClick()
        // The voice button is expected to start recognition as an activity for a result, not to
        // listen in-process.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals("android.speech.action.RECOGNIZE_SPEECH", request.intent.action)
        assertEquals(2, request.requestCode)
        // Two phrases are returned, and only the first one is expected in the popup's text field.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra("android.speech.extra.RESULTS", arrayListOf("see you at noon", "sea")))
        // 200 ms of looper time lets the delayed main-thread work that fills the popup run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        val popup = activity.speechPopup!!
        assertEquals("see you at noon", popup.binding.et.text.toString())
        // Tapping send loads the script with false. The form with true follows only after the
        // height change below.
        popup.binding.tvSend.performClick()
        assertEquals(JsInfo().sendTextScript("see you at noon", false), shadowOf(rig.webView).lastLoadedUrl)
        // the keyboard opens for the chat input: the typed phrase is sent
        activity.scrollCallback.onHeightChanged(500)
        assertEquals(JsInfo().sendTextScript("see you at noon", true), shadowOf(rig.webView).lastLoadedUrl)
    }
}
