/*
 * Builds the activity once, on construction. The page, web view and bridge are read through
 * getters each time, so they follow whatever the activity holds at that moment. Most helpers poll
 * through settle(), which alternates main-looper idling with short sleeps, so work finished on
 * background threads can post back to the main thread.
 */
package app.web

import android.os.Looper
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import app.panel.WhatsWebView
import com.ixletra.whatsappweb.MainActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Starts MainActivity as the app does and reaches into its web page. */
class SavePageRig {
    /**
     * setup() runs the activity through create, start, resume and visible, so the fragment and web
     * view exist before the first settle.
     */
    val activity: MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    val page: WhatsWebView get() = activity.webFragment.loginWebView!!
    /**
     * Each !! fails at once if the page or its web wrapper has not been built yet.
     */
    val webView: WebView get() = page.mAgentWeb!!.webCreator!!.webView
    /** The "downloader" bridge as the page script sees it. */
    val bridge: BlobDownloader get() = shadowOf(webView).getJavascriptInterface("downloader") as BlobDownloader

    init { settle() }

    /** Runs the main looper until until() holds, letting the IO dispatcher's work come back. */
    fun settle(until: () -> Boolean = { false }) {
        // At most 150 rounds of 20 ms, about 3 s, after which it returns without failing and
        // leaves the next assertion to report the problem.
        repeat(150) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until()) return
            Thread.sleep(20)
        }
    }

    /** Settles until the downloader's blob request for src is in the page. */
    fun awaitBlobRequest(src: String) = settle { requested(src) }

    /**
     * The source must appear in single quotes and the script must mention processBase64Data, so
     * other evaluated scripts don't count.
     */
    fun requested(src: String) = shadowOf(webView).lastEvaluatedJavascript.let { it != null && it.contains("'$src'") && it.contains("processBase64Data") }

    /** The number the latest blob request's script hands back with its data. */
    fun requestId() = Regex("processBase64Data\\(base64data, \\d+, (\\d+)\\)")
        .find(shadowOf(webView).lastEvaluatedJavascript)!!.groupValues[1].toInt()

    /** Settles until the toast of resId shows, and returns the latest toast's text. */
    fun toast(resId: Int): String? {
        val text = activity.getString(resId)
        // Returns the latest toast even if it never matched, so the caller's equality check shows
        // what appeared instead.
        settle { ShadowToast.getTextOfLatestToast() == text }
        return ShadowToast.getTextOfLatestToast()
    }

    companion object {
        /**
         * NO_WRAP keeps the base64 on one line, as a data URL needs.
         */
        fun dataUrl(bytes: ByteArray, mime: String) = "data:$mime;base64," + Base64.encodeToString(bytes, Base64.NO_WRAP)

        /**
         * Collects texts depth first. Views that are neither a TextView nor a ViewGroup add
         * nothing.
         */
        fun texts(v: View): List<String> = when (v) {
            is TextView -> listOf(v.text.toString())
            is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else -> emptyList()
        }
    }
}
