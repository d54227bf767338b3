/*
 * Robolectric tests drive the saved-files screen end to end: each test writes files into the save
 * folder with finished database rows, opens the main screen, taps its toolbar button and builds
 * the saved-files activity from the intent that tap recorded. Helpers lay out a tab's RecyclerView
 * so item views exist, then click through selection, sharing, deleting, renaming and the details
 * dialog, and confirm MaterialDialog prompts. Assertions read files on disk, the remaining
 * database rows, each tab's data list and the intents that were started. setUp must run before
 * each test so the media stub is registered and the database and FileProvider roots start fresh.
 */
package com.ixletra.whatsappweb.filemanager

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.core.content.FileProvider
import app.orientation.OrientationSetting
import com.afollestad.materialdialogs.MaterialDialog
import com.ixletra.whatsappweb.MainActivity
import com.ixletra.whatsappweb.R
import com.ixletra.whatsappweb.data.db.FileData
import com.ixletra.whatsappweb.databinding.FragmentImageBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.litepal.LitePalDB
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SavedFilesTest {
    /** MediaStore's place: the delete also asks it for a public Downloads copy, absent here. */
    class Media : ContentProvider() {
        override fun onCreate() = true
        override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor? = null
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    /**
     * Set only by openWithFourFiles, so a test that reads it must call that first or the lateinit
     * access throws.
     */
    private lateinit var a: FileSavedActivity

    @Before
    fun setUp() {
        // Registers Media under the authority "media", so lookups for that authority reach the
        // stub above.
        Robolectric.setupContentProvider(Media::class.java, "media")
        // Each test has its own app folders: drop the database and the provider roots of the last.
        LitePal.use(LitePalDB("litepal", 1))
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    /**
     * With no condition it idles the main looper five times by 100 ms. With one, it tries up to
     * 100 rounds and stops as soon as the condition holds, so a wait is capped at about 100 × (100
     * ms virtual + 10 ms real). The real sleep lets background threads post their results.
     */
    private fun settle(until: (() -> Boolean)? = null) = repeat(if (until == null) 5 else 100) {
        // repeat is inline, so this return leaves settle itself, not just the current round.
        if (until?.invoke() == true) return
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(10)
    }

    /** A file as the save chain leaves it: in the save folder, with its finished row. */
    private fun saved(name: String, mime: String, type: Int, bytes: ByteArray = byteArrayOf(1, 2, 3)): File {
        // The bytes matter only for the video, which needs real content so the player can start.
        val file = File(OrientationSetting.saveDir, name).apply { writeBytes(bytes) }
        // fileType picks the tab the file is listed in, and downloadSuc marks the row as finished.
        FileData().apply {
            fileName = name; filePath = file.path; originFileName = name; mimeType = mime
            fileType = type; downloadSuc = true
        }.save()
        return file
    }

    /** Two images (one a status photo), a video and a document, opened from the toolbar. */
    private fun openWithFourFiles(): List<File> {
        // Rows are saved in this order and the tabs list them in it, so a.jpg is image cell 0 and
        // b.jpg is cell 1.
        val files = listOf(
            saved("a.jpg", "image/jpeg", 1), saved("b.jpg", "image/jpeg", 8),
            saved("c.mp4", "video/mp4", 2, File("src/main/res/raw/guide_video.mp4").readBytes()),
            saved("d.pdf", "application/pdf", 4)
        )
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        main.binding.toolbar.binding.ibFileSaved.performClick()
        // nextStartedActivity pops the intent the toolbar click recorded, so the screen starts
        // with the same extras it gets in the app.
        a = Robolectric.buildActivity(FileSavedActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        settle()
        return files
    }

    /**
     * The list is measured and laid out at 1080×1800 so the RecyclerView binds holders. Without
     * layout the holder lookup returns null and !! throws, and only positions that fit on that
     * screen can be reached. Every tab's binding is cast to FragmentImageBinding.
     */
    private fun AbsFileFragment<*>.cell(position: Int): View {
        val rv = (viewBinding as FragmentImageBinding).rv
        rv.measure(0, 0); rv.layout(0, 0, 1080, 1800)
        return rv.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Clicks the positive button of the newest dialog; the cast fails if that dialog is not a
     * MaterialDialog.
     */
    private fun confirm() = (ShadowDialog.getLatestDialog() as MaterialDialog)
        .findViewById<View>(com.afollestad.materialdialogs.R.id.md_button_positive).performClick()

    /**
     * Reads every FileData row's name straight from the database, in query order.
     */
    private fun rows() = LitePal.where().find(FileData::class.java).map { it.fileName }

    /**
     * Share starts a chooser whose EXTRA_INTENT holds the real send intent. Each call pops one
     * started activity.
     */
    private fun shared(): Intent = shadowOf(a).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT)!!

    @Test
    fun eachTabListsItsOwnFiles() {
        openWithFourFiles()
        // Types 1 and 8 both land in the image tab.
        assertEquals(listOf("a.jpg", "b.jpg"), a.mImageFragment.mData.map { it.fileName })
        assertEquals(listOf("c.mp4"), a.mVideoFragment.mData.map { it.fileName })
        assertEquals(listOf("d.pdf"), a.mDocsFragment.mData.map { it.fileName })
    }

    @Test
    fun checkedFilesAreSharedOneOrAll() {
        openWithFourFiles()
        // A long press followed by a tap leaves exactly a.jpg checked, as the single-stream send
        // below shows.
        a.mImageFragment.cell(0).performLongClick(); settle()
        a.mImageFragment.cell(0).performClick(); settle()
        a.binding.ivShare.performClick(); settle()
        val one = shared()
        assertEquals(Intent.ACTION_SEND, one.action)
        assertTrue(one.getParcelableExtra<Uri>(Intent.EXTRA_STREAM).toString().endsWith("/a.jpg"))
        // Select all checks both images, and two streams turn the send into ACTION_SEND_MULTIPLE
        // with a list of URIs.
        a.binding.ivSelectAll.performClick(); settle()
        a.binding.ivShare.performClick(); settle()
        val all = shared()
        assertEquals(Intent.ACTION_SEND_MULTIPLE, all.action)
        assertEquals(2, all.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!.size)
    }

    @Test
    fun checkedFileIsDeletedWithItsRowOnConfirm() {
        val files = openWithFourFiles()
        // Checks b.jpg at position 1, then deletes it through the confirm dialog.
        a.mImageFragment.cell(1).performLongClick(); settle()
        a.mImageFragment.cell(1).performClick(); settle()
        a.binding.ivDelete2.performClick(); settle()
        confirm(); settle()
        assertFalse(files[1].exists())
        // The surviving rows keep their save order without b.jpg.
        assertEquals(listOf("a.jpg", "c.mp4", "d.pdf"), rows())
        assertEquals(listOf("a.jpg"), a.mImageFragment.mData.map { it.fileName })
        // The editing controls hide once the delete finishes.
        assertEquals(View.GONE, a.binding.gpEditing.visibility)
    }

    @Test
    fun detailsOpenOnTheTappedItemPlayPauseAndDeleteTheVideo() {
        val files = openWithFourFiles()
        // A tap without a prior long press opens the details dialog on the tapped item.
        a.mImageFragment.cell(1).performClick(); settle()
        assertEquals("b.jpg", a.detailsDialog!!.titleText.text)
        a.detailsDialog!!.backButton.performClick(); settle()

        // Back has closed the first dialog, and the pager moves to the video tab.
        a.binding.pager.currentItem = 1; settle()
        a.mVideoFragment.cell(0).performClick(); settle()
        val v = a.detailsDialog!!
        // The dialog's pager is laid out so its page views exist before play is tapped.
        v.pagerRecycler.measure(0, 0); v.pagerRecycler.layout(0, 0, 1080, 1800)
        v.playPauseButton.performClick()
        // Waits in real time until j() reports 3 and the position has moved past zero.
        settle { v.player.j() == 3 && v.player.currentPosition > 0 }
        assertTrue(v.isPlaying && v.player.d())
        v.playPauseButton.performClick(); settle()
        assertFalse(v.isPlaying || v.player.d())

        v.deleteButton.performClick(); settle()
        Thread.sleep(350) // the second tap must not count as a double tap
        v.deleteButton.performClick(); settle()
        confirm(); settle()
        // The confirmed delete removes c.mp4 from disk and its row, and closes the dialog.
        assertFalse(files[2].exists())
        assertEquals(listOf("a.jpg", "b.jpg", "d.pdf"), rows())
        assertFalse(v.isAdded)
        assertEquals(1, v.player.j()) // released with the view: idle
    }

    @Test
    fun secondTapOnThePreviewBringsTheFileStripBack() {
        openWithFourFiles()
        // Lays out the dialog pager, finds the page at currentIndex and taps its preview twice in
        // a row; after that pair, the file strip must be visible.
        fun tapTwice(id: Int) {
            val d = a.detailsDialog!!
            d.pagerRecycler.measure(0, 0); d.pagerRecycler.layout(0, 0, 1080, 1800)
            val preview = d.layoutManager.findViewByPosition(d.currentIndex)!!.findViewById<View>(id)
            assertTrue(preview.isShown)
            preview.performClick(); preview.performClick()
            assertEquals(View.VISIBLE, d.filesRecycler.visibility)
        }
        a.mImageFragment.cell(0).performClick(); settle()
        // Image pages use photo_view as the preview, and video pages use iv_cover.
        tapTwice(R.id.photo_view)
        a.detailsDialog!!.backButton.performClick(); settle()
        a.binding.pager.currentItem = 1; settle()
        a.mVideoFragment.cell(0).performClick(); settle()
        tapTwice(R.id.iv_cover)
    }

    @Test
    fun documentOpensAndIsRenamedButAnApkIsRefused() {
        // Saved before the four files, so the docs tab lists e.apk, f.pdf and then d.pdf.
        saved("e.apk", "application/vnd.android.package-archive", 4)
        saved("f.pdf", "application/pdf", 4)
        val doc = openWithFourFiles()[3]
        a.binding.pager.currentItem = 2; settle()
        val docs = a.mDocsFragment
        assertEquals(listOf("e.apk", "f.pdf", "d.pdf"), docs.mData.map { it.fileName })
        docs.cell(0).performClick(); settle()
        // The apk tap only shows a toast ending in its name and starts nothing.
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("e.apk"))
        assertEquals(null, shadowOf(a).nextStartedActivity)
        docs.cell(2).performClick(); settle()
        val view = shadowOf(a).nextStartedActivity
        // The pdf opens through ACTION_VIEW with its MIME type and a content URI rather than a
        // file path.
        assertEquals(listOf(Intent.ACTION_VIEW, "application/pdf", "content"), listOf(view.action, view.type, view.data!!.scheme))

        // Opens the item's more menu, picks rename in the popup, types a name without an extension
        // and confirms.
        fun rename(to: String) {
            docs.cell(2).findViewById<View>(R.id.iv_file_more).performClick(); settle()
            shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
                .findViewById<View>(R.id.v_fun_rename).performClick(); settle()
            ShadowDialog.getLatestDialog().findViewById<android.widget.EditText>(R.id.et_name).setText(to)
            confirm(); settle()
        }
        rename("f") // a name taken: nothing changes
        assertEquals(a.getString(R.string.file_name_already_exists), ShadowToast.getTextOfLatestToast())
        assertTrue(doc.exists())
        // The .pdf extension is added back: d.pdf becomes report.pdf on disk, in the list and in
        // its row.
        rename("report")
        assertFalse(doc.exists())
        assertTrue(File(doc.parentFile, "report.pdf").exists())
        assertEquals("report.pdf", docs.mData[2].fileName)
        assertTrue("report.pdf" in rows() && "d.pdf" !in rows())
    }

    @Test
    fun documentNamesWithoutADotOrWithSeveralKeepTheirWholeNameAndLastExtension() {
        val plain = saved("notes", "text/plain", 4)
        val dotted = saved("my.report.pdf", "application/pdf", 4)
        openWithFourFiles()
        a.binding.pager.currentItem = 2; settle()
        val docs = a.mDocsFragment
        fun rename(from: File, to: String) {
            // The position is found by name, because the list order follows save order.
            val more = docs.cell(docs.mData.indexOfFirst { it.fileName == from.name }).findViewById<View>(R.id.iv_file_more)
            // The more button must be visible for these documents too.
            assertTrue(more.isShown)
            more.performClick(); settle()
            shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
                .findViewById<View>(R.id.v_fun_rename).performClick(); settle()
            ShadowDialog.getLatestDialog().findViewById<android.widget.EditText>(R.id.et_name).setText(to)
            confirm(); settle()
        }
        rename(dotted, "my.summary")
        assertTrue(File(dotted.parentFile, "my.summary.pdf").exists())
        rename(plain, "todo")
        assertTrue(File(plain.parentFile, "todo").exists())
    }

    @Test
    fun rowsWhoseFileIsGoneAreDroppedAndDeleted() {
        saved("kept.jpg", "image/jpeg", 1)
        saved("gone.jpg", "image/jpeg", 1).delete()
        // toMediaDataList checks each row's file: gone.jpg's file was deleted, so its row is left
        // out of the list and also removed from the database.
        val list = WebFileManagerViewModel().toMediaDataList(LitePal.where().find(FileData::class.java))
        assertEquals(listOf("kept.jpg"), list.map { it.fileName })
        assertEquals(listOf("kept.jpg"), rows())
    }
}
