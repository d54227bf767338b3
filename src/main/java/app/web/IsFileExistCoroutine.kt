/*
 * Checks, with a blocking query, whether the first FileData row with the given original file name
 * has downloadSuc set.
 */
package app.web

import com.ixletra.whatsappweb.data.db.FileData
import org.litepal.LitePal

object IsFileExistCoroutine {

    fun run(originFileName : String): Boolean {
        var fileData : FileData? = null
        val filesData = LitePal.where("originFileName = ?",originFileName).find(FileData::class.java)
        if(filesData != null && filesData.isNotEmpty()){
            fileData = filesData[0]
        }
        // An empty query result yields false.
        return fileData != null && fileData.downloadSuc
    }
}
