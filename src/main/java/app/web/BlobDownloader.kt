package app.web

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import androidx.annotation.RequiresApi
import app.orientation.OrientationSetting
import com.just.agentweb.AgentWeb
import com.ixletra.whatsappweb.App
import com.ixletra.whatsappweb.data.db.FileData
import org.litepal.LitePal
import app.download.DownloadCallback
import app.download.DownloadEvent
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.OutputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.concurrent.ConcurrentHashMap

class BlobDownloader(val agentWeb: AgentWeb) : Downloader() {

    init {
        // Registers this object under the JavaScript name "downloader", which the injected script
        // calls as downloader.processBase64Data; without it the data read in the page has no way
        // back to Kotlin.
        agentWeb.jsInterfaceHolder?.addJavaObject("downloader", this)
    }

    // blob转base64后交给processBase64Data保存
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    fun downloadFromBlobUrl(url: String, fileName: String, type: Int, callback: DownloadCallback) {
        // Kept under a number the script hands back with the data, so each result reaches its
        // own name and callback even when downloads overlap.
        val id = ++nextId
        pending[id] = Pair(fileName, callback)
        // The XMLHttpRequest script is built and run only for URLs starting with "blob"; no
        // request is started for any other URL.
        if (url.startsWith("blob")) {
            // The url, type and id are pasted into the script text. On a 200 response the blob is
            // read as a data URL such as "data:image/png;base64,AAAA" and handed to
            // processBase64Data with the same type and id; other statuses never reach that method.
            var javaScript = "javascript:" + "  var request = new XMLHttpRequest();" +
                    "        request.open('GET', '$url', true);" +
                    "        request.setRequestHeader('Content-type', 'text/plain');" +
                    "        request.responseType = 'blob';" +
                    "        request.onload = function (e) {" +
                    "            console.log('执行测试:'+this.status);" +
                    "            if (this.status === 200) {" +
                    "                var blobFile = this.response;" +
                    "                var reader = new FileReader();" +
                    "                reader.readAsDataURL(blobFile);" +
                    "                reader.onloadend = function() {" +
                    "                var base64data = reader.result;" +
                    "                downloader.processBase64Data(base64data, $type, $id);" +
                    "                }" +
                    "             }" +
                    "        };" +
                    "        request.send();"
            // The empty ValueCallback discards the script's return value, because the file data
            // arrives later through processBase64Data, not here.
            agentWeb.jsAccessEntrace?.callJs(
                javaScript,
                ValueCallback<String> { }
            )
        }
    }

    /**
     * Exposes the method to page JavaScript; WebView runs such calls on its JavaScript bridge
     * thread, not the main thread, so decoding and writing happen off the UI thread.
     */
    @JavascriptInterface
    fun processBase64Data(base64DataStr: String, fileType: Int, id: Int) {
        // Removing the entry means each id is served once; an unknown or repeated id returns
        // without saving anything or calling a callback.
        val (fileName, callback) = pending.remove(id) ?: return
        val event = saveData(base64DataStr, fileType, fileName)
        callback.onEvent(event)
    }

    fun saveData(base64DataStr: String, fileType: Int, fileName: String): DownloadEvent {
        var tmpBase64DataStr = base64DataStr
        // Strips the data URL header: "data:image/png;base64,AAAA" splits into two parts and
        // "AAAA" is kept. Input without a comma is treated as bare base64.
        if (tmpBase64DataStr.contains(",")) {
            val split = tmpBase64DataStr.split(",")
            tmpBase64DataStr = split[1]
        }
        val fileSaveData = File(OrientationSetting.saveDir, fileName)
        // Stream to the destination.
        val event = DownloadEvent(2, -1, null)
        try {
            // File(saveDir, ".") is canonicalised to saveDir itself, so only targets below that
            // directory pass.
            if (!isInsideDir(File(OrientationSetting.saveDir, "."), fileSaveData)) {
                return event
            }
            FileOutputStream(fileSaveData).use { fileOutputStream ->
                BufferedOutputStream(fileOutputStream).use { output ->
                    // 生成md5
                    var tmpMD: MessageDigest? = null
                    // If MD5 is unavailable, tmpMD stays null: the data is still written, but no
                    // hash is set, no duplicate lookup runs, and the file goes on to
                    // copyToDownloads.
                    try {
                        tmpMD = MessageDigest.getInstance("MD5")
                    } catch (e: NoSuchAlgorithmException) {
                        e.printStackTrace()
                    }
                    // 字符串分割保存
                    if (tmpBase64DataStr.length > 8192) {
                        // Chunks of 8192 characters decode cleanly because base64 maps each 4
                        // characters to 3 bytes and 8192 is a multiple of 4. A 20000-character
                        // string decodes as 0–8192, 8192–16384 and 16384–20000, giving 6144, 6144
                        // and 2712 bytes.
                        var i = 0
                        while (tmpBase64DataStr.length - i > 0) {
                            val end = i + 8192
                            val segment = tmpBase64DataStr.substring(
                                i, if (end > tmpBase64DataStr.length) tmpBase64DataStr.length else end
                            )
                            val v: ByteArray = Base64.decode(segment, Base64.DEFAULT)
                            tmpMD?.update(v)
                            output.write(v)
                            output.flush()
                            i = end
                        }
                    } else {
                        val v: ByteArray = Base64.decode(tmpBase64DataStr, Base64.DEFAULT)
                        tmpMD?.update(v)
                        output.write(v)
                        output.flush()
                    }
                    // Hashing runs during the writes, so the digest covers exactly the bytes
                    // written to fileSaveData.
                    var duplicate: FileData? = null
                    // 获取md5值
                    val m = tmpMD?.digest()
                    if (m != null) {
                        val tmpMd5Buf = StringBuilder()
                        for (b in m) {
                            // Masking with 0xff turns signed bytes into 0–255 before hex
                            // formatting; byte -1 becomes "ff", and byte 10 gives "a", which the
                            // check below pads to "0a".
                            val i = b.toInt() and 0xff
                            var tmpStr = Integer.toHexString(i)
                            if (tmpStr.length == 1) {
                                tmpMd5Buf.append("0")
                            }
                            tmpMd5Buf.append(tmpStr)
                        }
                        val fileHash = tmpMd5Buf.toString()
                        event.hash = fileHash
                        if (fileHash.isNotEmpty()) {
                            // A match needs both the same hash and the same fileType, which is
                            // passed as a string; the first matching row is the one used.
                            val list = LitePal
                                .where("hash = ? and fileType = ?", fileHash, fileType.toString())
                                .find(FileData::class.java)
                            if (list != null && list.size != 0) {
                                duplicate = list[0]
                            }
                        }
                    }
                    // On a duplicate the file already written to saveDir is kept, but nothing is
                    // copied to the public Downloads folder.
                    if (duplicate != null) {
                        // hash值相同，直接成功
                        event.code = 4
                    } else {
                        // This runs while output is still open; the flush after every write keeps
                        // the origin file complete. copyToDownloads returns nothing, so status 1
                        // is set even if it returns early.
                        copyToDownloads(fileSaveData, fileName)
                        event.code = 1
                    }
                }
            }
        } catch (e: Exception) {
            // Errors are only printed; the event is still returned with whatever code and hash
            // were set before the failure.
            e.printStackTrace()
        }
        return event
    }

    fun savePictureToAlbum(bitmap: Bitmap) {}

    /**
     * Downloader's entry point simply forwards to the blob path, keeping the same argument order.
     */
    override fun download(url: String, fileName: String, fileType: Int, callback: DownloadCallback) {
        downloadFromBlobUrl(url, fileName, fileType, callback)
    }

    companion object {
        /**
         * Shared by every instance through the companion; pre-increment makes the first id 1.
         */
        private var nextId = 0
        // Name and callback of each download whose data has not come back yet.
        private val pending = ConcurrentHashMap<Int, Pair<String, DownloadCallback>>()

        private fun isInsideDir(base: File, target: File): Boolean {
            val basePath = base.canonicalPath
            // The trailing separator stops sibling names from matching: a base of "/data/save"
            // gives the prefix "/data/save/", so "/data/saveOther/x" is rejected.
            val prefix = if (basePath.endsWith(File.separator)) basePath else basePath + File.separator
            return target.canonicalPath.startsWith(prefix)
        }

        fun copyToDownloads(origin: File, fileName: String?) {
            try {
                val out: OutputStream
                // From Android Q on, the copy goes through MediaStore into Downloads plus subDir;
                // older versions write to a direct path on external storage. In both cases subDir
                // is appended to DIRECTORY_DOWNLOADS with no separator added here.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {  // Q 以上
                    val context: Context = App.getInstance()
                    val resolver: ContentResolver = context.contentResolver
                    val values = ContentValues()
                    values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                    val folderPath: String = Environment.DIRECTORY_DOWNLOADS + OrientationSetting.subDir
                    values.put(MediaStore.Downloads.RELATIVE_PATH, folderPath)
                    values.put(MediaStore.Downloads.OWNER_PACKAGE_NAME, context.packageName)
                    // If insert returns null, or no descriptor can be opened for the new entry,
                    // the method returns before copying anything.
                    val downloadUri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values)
                    if (downloadUri != null) {
                        val pfd = resolver.openFileDescriptor(downloadUri, "w")
                        if (pfd != null) {
                            val fd = pfd.fileDescriptor
                            if (fd != null) {
                                out = FileOutputStream(fd)
                            } else {
                                return
                            }
                        } else {
                            return
                        }
                    } else {
                        return
                    }
                } else { // Q 以下
                    // Builds the same Downloads-plus-subDir location as a file path under the
                    // external storage root, creating the folders when they are missing.
                    val fileDir =
                        Environment.getExternalStorageDirectory().path + "/" + Environment.DIRECTORY_DOWNLOADS + OrientationSetting.subDir
                    val annexFolder = File(fileDir)
                    if (!annexFolder.exists()) {
                        annexFolder.mkdirs()
                    }
                    val filePath = "$annexFolder/$fileName"
                    // Applies the same containment check as saveData, so a fileName that climbs
                    // out of the Downloads folder writes nothing.
                    if (!isInsideDir(annexFolder, File(filePath))) {
                        return
                    }
                    out = FileOutputStream(File(filePath))

                }
                // 这里复制到下载目录
                BufferedOutputStream(out).use { outStream ->
                    BufferedInputStream(FileInputStream(origin)).use { inStream ->
                        val buf = ByteArray(8192)
                        // Copies in 8192-byte blocks until read returns -1, writing only the len
                        // bytes actually filled in each block.
                        while (true) {
                            val len = inStream.read(buf)
                            if (len == -1) {
                                break
                            }
                            outStream.write(buf, 0, len)
                            outStream.flush()
                        }
                    }
                }
            } catch (e: Exception) {
                // Failures end the copy silently apart from the printed trace; the caller has no
                // return value to check.
                e.printStackTrace()
            }

        }
    }
}
