/*
 * originFileName is fixed from fileName at construction, so later renames change only fileName:
 * renaming a.jpg to a(1).jpg leaves originFileName as a.jpg.
 */
package app.download

/**
 * One item the web page offers for saving: a status photo or video, or a chat attachment.
 * originFileName keeps the name the page gave, fileName the one it is saved under. fileType -1
 * lets WebChatViewModel.getFileType derive it from the MIME type.
 */
class DownloadBean(
    val url: String,
    val mimeType: String,
    var fileName: String,
    val id: String = "",
    var isDownloaded: Boolean = false
) {
    val originFileName: String = fileName
    var fileType = -1
}
