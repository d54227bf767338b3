/*
 * type defaults to -1 and downloadBean to null; hash stays null until a caller sets it.
 */
package app.download

/**
 * Result of one save: code 1 saved, 2 failed, 4 already saved (same MD5), 8 already downloaded,
 * 16 started. hash is the MD5 of the saved bytes.
 */
class DownloadEvent(var code: Int, var type: Int = -1, var downloadBean: DownloadBean? = null) {
    var hash: String? = null
}
