/*
 * Mutable row model for the saved-files lists, with the check mark given at construction.
 */
package com.ixletra.whatsappweb.data

import java.io.File

/**
 * One saved file as the saved-files pages show it: a FileData row plus the page's check mark.
 * fileType: 1 image, 2 video, 4 document, 8 status photo, 16 status video.
 */
class WebMediaData(var isChecked: Boolean) {
    var id = 0L
    var fileName = ""
    var filePath = ""
    var originFileName = ""
    var fileType = 0
    var duration = 0L
    var downloadSuc = false
    var mimeType = ""
    var lastModifiedTime = 0L

    /**
     * Checks the disk on every read, so a file removed after loading reads as missing.
     */
    val fileExist: Boolean
        get() = File(filePath).exists()
}
