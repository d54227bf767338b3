/*
 * Checks WebChatViewModel.getFileType: when fileType is -1, the type follows the MIME type; a type
 * set by the save is returned unchanged.
 */
package com.ixletra.whatsappweb.web

import app.download.DownloadBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SavedFileTypeTest {
    @Test
    fun typeComesFromTheMimeTypeUnlessTheSaveGaveOne() {
        val model = WebChatViewModel()
        fun type(mime: String, given: Int = -1) =
            model.getFileType(DownloadBean("blob:x", mime, "f").apply { fileType = given })
        // Images give 1 and videos 2, while pdf, audio and an empty MIME all give 4.
        assertEquals(listOf(1, 2, 4, 4, 4), listOf("image/png", "video/mp4", "application/pdf", "audio/ogg", "").map { type(it) })
        assertEquals(16, type("video/mp4", 16))
    }
}
