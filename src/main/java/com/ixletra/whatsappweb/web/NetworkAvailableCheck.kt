package com.ixletra.whatsappweb.web

import common.NetworkUtils
import kotlinx.coroutines.CoroutineScope

// Network check run off the main thread while the web page data is initialized
val initNetworkAvailable: suspend CoroutineScope.() -> Boolean = {
    NetworkUtils.isNetworkAvailable()
}
