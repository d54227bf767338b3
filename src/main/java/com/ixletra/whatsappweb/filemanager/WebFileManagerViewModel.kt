/*
 * Holds the image, video and document lists used by the file manager as LiveData, together with
 * select-mode and selection-count state. Callers pick a list by an integer type code, 1 for images
 * and 2 for videos. They can then check or uncheck every item, collect share URIs for the checked
 * ones, or report how many are checked. toMediaDataList turns database rows into media items and
 * drops rows whose file is gone. deleteFile removes a downloaded file from the Downloads folder by
 * name.
 */
package com.ixletra.whatsappweb.filemanager

import android.net.Uri
import android.os.Build
import android.os.Environment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import android.provider.MediaStore
import com.ixletra.whatsappweb.App
import com.ixletra.whatsappweb.data.WebMediaData
import com.ixletra.whatsappweb.data.db.FileData
import config.AppConfig
import files.FileDeleter
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.litepal.LitePal
import app.statusbar.FileShareHelper
import model.FileItem
import state.ProgressState

class WebFileManagerViewModel : ViewModel() {
    var checkedCount = 0
    val imageList = MutableLiveData<List<WebMediaData>>()
    val videoList = MutableLiveData<List<WebMediaData>>()
    val docList = MutableLiveData<List<WebMediaData>>()
    val filesDeleted = MutableLiveData<Boolean>(false)
    val fileItem = MutableLiveData<FileItem>()
    /**
     * Has no starting value; isSelectMode reads null as false.
     */
    val selectMode = MutableLiveData<Boolean>()
    val progressState = MutableLiveData<ProgressState>()
    val selectionState = MutableLiveData<ProgressState>()
    var imageTagValue = ""
    var videoTagValue = ""
    var docTagValue = ""
    fun isSelectMode(): Boolean {
        return selectMode.value ?: false
    }

    fun getCheckedUris(type: Int): ArrayList<Uri> {
        // Any code other than 1 or 2 selects docList, and the chosen list must already have a
        // value or !! throws.
        return collectCheckedUris(
            when (type) {
                1 -> imageList
                2 -> videoList
                else -> docList
            }.value!!
        )

    }

    fun updateChecked(type: Int, isAllChecked: Boolean) {
        // This runs on the main dispatcher because LiveData.value may only be set on the main
        // thread, so the update happens after this call returns. A list with no value yet is left
        // untouched.
        viewModelScope.launch(Dispatchers.Main) {
            when (type) {
                1 -> imageList.value?.let {
                    // A new list is assigned so that observers are notified. It still holds the
                    // same item objects, which setAllChecked has already changed.
                    imageList.value = setAllChecked(it, isAllChecked)
                }
                2 -> videoList.value?.let {
                    videoList.value = setAllChecked(it, isAllChecked)
                }
                else -> docList.value?.let {
                    docList.value = setAllChecked(it, isAllChecked)
                }
            }
        }
    }

    fun updateCheckedCount(checkedCount: Int, type: Int) {
        this.checkedCount = checkedCount
        // Here documents match only code 4. A code other than 1, 2 or 4, or a list with no value,
        // gives a total of 0.
        val count = when (type) {
            1 -> imageList
            2 -> videoList
            4 -> docList
            else -> {
                null
            }
        }?.value?.size ?: 0

        // For example, 3 checked out of 10 videos posts ProgressState(3, 10, 2). Setting value
        // here also requires the main thread.
        selectionState.value = ProgressState(this.checkedCount, count, type)
    }

    /** Converts database rows to media items and removes rows whose file no longer exists. */
    fun toMediaDataList(resultList: List<FileData>): ArrayList<WebMediaData> {
        val items = ArrayList<WebMediaData>()
        for (fileData in resultList) {
            val item = WebMediaData(false).apply {
                id = fileData.id.toLong()
                fileName = fileData.fileName
                filePath = fileData.filePath
                originFileName = fileData.originFileName
                fileType = fileData.fileType
                duration = fileData.duration
                downloadSuc = fileData.downloadSuc
                mimeType = fileData.mimeType
                lastModifiedTime = fileData.lastModifiedTime
            }
            // Kept rows stay in their original order. A row whose path no longer exists is deleted
            // from the LitePal table at once, on the calling thread.
            val f = File(fileData.filePath)
            if (f.exists()) {
                items.add(item)
            } else {
                LitePal.delete(FileData::class.java, fileData.id.toLong())
            }
        }
        return items
    }

    fun setAllChecked(items: List<WebMediaData>, status: Boolean): ArrayList<WebMediaData> {
        val result = ArrayList<WebMediaData>()
        // Changes the given items in place and returns a new list holding those same objects; an
        // empty input gives an empty list.
        items.forEach {
            it.isChecked = status
            result.add(it)
        }
        return result
    }


    fun collectCheckedUris(items: List<WebMediaData>): ArrayList<Uri> {
        val uris = ArrayList<Uri>()
        items.forEach {
            // Unchecked items are skipped and checked ones keep their order. Each URI comes from
            // FileShareHelper with the application instance as context.
            if (it.isChecked) {
                uris.add(
                    FileShareHelper.getUri(
                        App.INSTANCE,
                        File(it.filePath)
                    )
                )
            }
        }
        return uris
    }

    fun deleteFile(fileName: String) {
        // From Android 11 (API 30) on, the file is removed through MediaStore by matching its
        // relative path under Downloads and its display name. The number of deleted rows is not
        // checked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            App.INSTANCE.contentResolver.delete(
                MediaStore.Downloads.EXTERNAL_CONTENT_URI,
                "relative_path=? and _display_name=?",
                arrayOf(Environment.DIRECTORY_DOWNLOADS + AppConfig.DOWNLOAD_FOLDER + File.separator, fileName)
            )
        } else {
            // On older versions, the absolute path under the public Downloads directory is built,
            // and the file is deleted only if it exists; a missing file is skipped without error.
            val path =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath + AppConfig.DOWNLOAD_FOLDER + File.separator + fileName
            val f = File(path)
            if (f.exists()) {
                FileDeleter.delete(path)

            }
        }
    }

}
