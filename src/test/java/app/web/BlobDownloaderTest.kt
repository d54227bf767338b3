/*
 * Drives saves of status and blob content through SavePageRig. The page reports a blob source, and
 * the downloader evaluates a script naming it. The rig then answers through the bridge's
 * processBase64Data with a data URL, a file type and the request number read back from that
 * script. A success shows as a file under OrientationSetting.saveDir, a FileData row with
 * downloadSuc set, and a toast. The last test also collects the view model's download event codes.
 */
package app.web

import android.view.View
import app.download.DownloadBean
import app.download.DownloadEvent
import app.orientation.OrientationSetting
import com.ixletra.whatsappweb.R
import com.ixletra.whatsappweb.data.db.FileData
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class BlobDownloaderTest {

    @Test
    fun statusPhotoAndVideoFromTheFabEndAsFilesAndRows() {
        val rig = SavePageRig()
        val fab = rig.activity.binding.addButton
        // the page reports its status page: the FAB shows
        rig.page.checkPageState(true, false)
        rig.settle { fab.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, fab.visibility)
        fab.performClick()
        // The click asks the page to look up the status video source, and the test then feeds the
        // image and video sources directly.
        assertTrue(shadowOf(rig.webView).lastLoadedUrl.contains("parser.findStatusVideoSrc"))
        // 300 bytes encode to 400 base64 characters, which is below the 8192 mentioned further
        // down.
        val photo = ByteArray(300) { it.toByte() }
        rig.page.findStatusImgSrc("blob:https://web.example/st-photo")
        rig.awaitBlobRequest("blob:https://web.example/st-photo")
        // the first save asks for a rating
        assertTrue(SavePageRig.texts(ShadowDialog.getLatestDialog().window!!.decorView)
            .contains(rig.activity.getString(R.string.rating_tips_1)))
        // Type 8 is kept as this row's fileType.
        rig.bridge.processBase64Data(SavePageRig.dataUrl(photo, "image/jpeg"), 8, rig.requestId())
        assertEquals(rig.activity.getString(R.string.download_success), rig.toast(R.string.download_success))
        // over 8192 base64 characters: saved slice by slice
        val video = ByteArray(10000) { (it * 7).toByte() }
        rig.page.findStatusVideoSrc("blob:https://web.example/st-video")
        rig.awaitBlobRequest("blob:https://web.example/st-video")
        rig.bridge.processBase64Data(SavePageRig.dataUrl(video, "video/mp4"), 16, rig.requestId())
        // The test waits for the video row's downloadSuc rather than a toast before it reads the
        // file.
        rig.settle { LitePal.where("fileName = ?", "st-video.mp4").find(FileData::class.java).any { it.downloadSuc } }
        assertArrayEquals(photo, File(OrientationSetting.saveDir, "st-photo.jpg").readBytes())
        assertArrayEquals(video, File(OrientationSetting.saveDir, "st-video.mp4").readBytes())
        val rows = LitePal.where("fileName like ?", "st-%").find(FileData::class.java).filter { it.downloadSuc }
        assertEquals(listOf(8, 16), rows.map { it.fileType })
        // Each successful row carries a hash of 32 characters. Only the length is checked.
        assertTrue(rows.all { it.hash!!.length == 32 })
    }

    /** A second save asked for before the first one's data comes back: each file keeps its own bytes. */
    @Test
    fun overlappingSavesEachEndUnderTheirOwnName() {
        val rig = SavePageRig()
        rig.page.findStatusImgSrc("blob:https://web.example/first")
        rig.awaitBlobRequest("blob:https://web.example/first")
        // The first request's number must be read now, before the second request replaces the last
        // evaluated script.
        val first = rig.requestId()
        rig.page.findStatusImgSrc("blob:https://web.example/second")
        rig.awaitBlobRequest("blob:https://web.example/second")
        // The first answer carries the first number even though the second request is already out,
        // so the data has to be matched by number and not by the latest request.
        rig.bridge.processBase64Data(SavePageRig.dataUrl(byteArrayOf(1, 1), "image/jpeg"), 8, first)
        rig.bridge.processBase64Data(SavePageRig.dataUrl(byteArrayOf(2, 2), "image/jpeg"), 8, rig.requestId())
        rig.settle { LitePal.where("fileName in ('first.jpg', 'second.jpg')").find(FileData::class.java).count { it.downloadSuc } == 2 }
        assertArrayEquals(byteArrayOf(1, 1), File(OrientationSetting.saveDir, "first.jpg").readBytes())
        assertArrayEquals(byteArrayOf(2, 2), File(OrientationSetting.saveDir, "second.jpg").readBytes())
        assertEquals(2, LitePal.where("fileName in ('first.jpg', 'second.jpg')").find(FileData::class.java).count { it.downloadSuc })
    }

    @Test
    fun sameBytesOrNameAreAlreadySavedAndBadDataOrAnEscapingNameFails() {
        val rig = SavePageRig()
        val codes = ArrayList<Int>()
        val fragment = rig.activity.webFragment
        // Replaces the view model's listener, so every DownloadEvent code is collected in order.
        fragment.mViewModel.resultListener = object : ResultListener {
            override fun onDownloadChecked(fileItem: DownloadBean) {}
            override fun onDownloadEvent(event: DownloadEvent) { codes.add(event.code) }
        }
        // save() clears the codes and asks the page to save src. It answers with data only when
        // the first code was 16, then returns every code seen.
        fun save(src: String, data: String): List<Int> {
            codes.clear()
            rig.page.findStatusImgSrc(src)
            // Stops as soon as the only code is 8, or as soon as the downloader's script for src
            // is in the page.
            rig.settle { codes == listOf(8) || rig.requested(src) }
            if (codes == listOf(16)) rig.bridge.processBase64Data(data, 8, rig.requestId())
            // Waits for a second code, or returns at once when the first code was 8.
            rig.settle { codes.size > 1 || codes.firstOrNull() == 8 }
            return codes.toList()
        }
        val bytes = SavePageRig.dataUrl(byteArrayOf(9, 8, 7), "image/jpeg")
        assertEquals(listOf(16, 1), save("blob:https://web.example/a", bytes))
        // b carries the same bytes as a under a new name. It ends with 4 and keeps no b.jpg row.
        assertEquals(listOf(16, 4), save("blob:https://web.example/b", bytes))
        // Saving a again ends at once with 8, and no request is made.
        assertEquals(listOf(8), save("blob:https://web.example/a", bytes))
        // Text that is not valid base64 ends with 2 and writes no row.
        assertEquals(listOf(16, 2), save("blob:https://web.example/c", "data:image/jpeg;base64,%%not*base64"))
        // Of the three names, only a.jpg ended with a row.
        assertEquals(listOf("a.jpg"), LitePal.where("fileName in ('a.jpg', 'b.jpg', 'c.jpg')").find(FileData::class.java).map { it.fileName })

        // A name that climbs with .. makes saveData return code 2 and leaves nothing in the parent
        // of saveDir.
        assertEquals(2, rig.bridge.saveData(bytes, 8, "../escape.jpg").code)
        assertFalse(File(OrientationSetting.saveDir.parentFile, "escape.jpg").exists())
    }
}
