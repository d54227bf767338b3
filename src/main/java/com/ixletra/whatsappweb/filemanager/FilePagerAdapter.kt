/*
 * Adapter for FileData with layout id 0 and no initial data, whose convert leaves every holder
 * unchanged.
 */
package com.ixletra.whatsappweb.filemanager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixletra.whatsappweb.data.db.FileData

class FilePagerAdapter protected constructor() :
    BaseQuickAdapter<FileData, BaseViewHolder>(0, null) {
    override fun convert(holder: BaseViewHolder, item: FileData) {
    }
}
