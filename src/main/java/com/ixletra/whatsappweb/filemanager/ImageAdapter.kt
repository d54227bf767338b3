package com.ixletra.whatsappweb.filemanager

import com.ixletra.whatsappweb.data.WebMediaData

/** The images page's grid: covers and check marks, without the video marks. */
class ImageAdapter(data: ArrayList<WebMediaData>) : ImageVideoAdapter(data)
