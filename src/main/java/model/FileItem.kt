/*
 * Holds one file of the details pager. Constructor values are fixed except name and path, and the
 * var fields below carry state that changes while the pager is open.
 */
package model

/**
 * A file of the details pager (and its overview strip). type: 1 image, 2 video, 4 document,
 * 8 status photo, 16 status video; duration in milliseconds, playedSeconds in seconds.
 * isSaved picks the delete icon over the download one; isDeleted marks the first tap on delete.
 */
open class FileItem(
    val type: Int,
    var name: String,
    var path: String,
    val duration: Long = 0L,
    val lastModifiedTime: Long = 0L,
    val fileExist: Boolean = true,
    /** Edge of the cover thumbnail in pixels, 0 for the full picture. */
    val coverSize: Int = 0
) {
    var playedSeconds = 0L
    var isSelected = false
    var isDeleted = false
    /**
     * Defaults to true, so an item shows the delete icon unless a caller sets this to false.
     */
    var isSaved = true
}
