/*
 * Follows a download from the web view's download listener to a file in OrientationSetting.saveDir
 * and a FileData row. A blob link with no disposition or type first makes the page probe the
 * headers through parser.processHeader. The reply names the file, a rename dialog confirms the
 * name, and then the bridge receives the bytes as a data URL together with a file type and the
 * request number. The second test shows the cases that skip the probe or ignore the link.
 */
package app.panel

import app.orientation.OrientationSetting
import app.web.SavePageRig
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.ixletra.whatsappweb.R
import com.ixletra.whatsappweb.data.db.FileData
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ChatAttachmentSaveTest {

    @Test
    fun attachmentIsRenamedThenSavedAsFileAndRow() {
        val rig = SavePageRig()
        // The content disposition and MIME type are empty, so the name is unknown and the header
        // probe starts.
        shadowOf(rig.webView).downloadListener
            .onDownloadStart("blob:https://web.example/9f1c", "ua", "", "", 12L)
        assertTrue(shadowOf(rig.webView).lastEvaluatedJavascript.contains("parser.processHeader"))
        rig.page.processHeader("application/pdf", "attachment; filename=\"report.pdf\"")
        rig.settle()
        val rename = ShadowDialog.getLatestDialog() as MaterialDialog
        assertTrue(SavePageRig.texts(rename.view).contains("report.pdf"))
        rename.getActionButton(WhichButton.POSITIVE).performClick()
        rig.awaitBlobRequest("blob:https://web.example/9f1c")
        val bytes = "%PDF-1.4 doc".toByteArray()
        // The 4 passed here is stored as the row's fileType, as the check below shows.
        rig.bridge.processBase64Data(SavePageRig.dataUrl(bytes, "application/pdf"), 4, rig.requestId())
        assertEquals(rig.activity.getString(R.string.download_success), rig.toast(R.string.download_success))
        assertArrayEquals(bytes, File(OrientationSetting.saveDir, "report.pdf").readBytes())
        // single() also fails if the save wrote more than one row for this name.
        val row = LitePal.where("fileName = ?", "report.pdf").find(FileData::class.java).single()
        assertEquals(4, row.fileType)
        assertTrue(row.downloadSuc)
    }

    @Test
    fun aGivenTypeSkipsTheHeaderProbeAndOtherLinksAreLeftAlone() {
        val rig = SavePageRig()
        val listener = shadowOf(rig.webView).downloadListener
        // A link that is not a blob, given with a MIME type, opens no dialog at all.
        listener.onDownloadStart("https://example.org/x.pdf", "ua", "", "application/pdf", 1L)
        rig.settle()
        assertNull(ShadowDialog.getLatestDialog())
        // With both the disposition and the type given, the name comes straight from the
        // disposition, and no probe script is evaluated.
        listener.onDownloadStart("blob:https://web.example/77ab", "ua", "attachment; filename=\"pic.png\"", "image/png", 1L)
        rig.settle()
        assertFalse(shadowOf(rig.webView).lastEvaluatedJavascript.orEmpty().contains("parser.processHeader"))
        assertTrue(SavePageRig.texts((ShadowDialog.getLatestDialog() as MaterialDialog).view).contains("pic.png"))
    }
}
