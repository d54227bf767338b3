package com.ixletra.whatsappweb.web

import common.NetworkUtils
import kotlinx.coroutines.CoroutineScope

// Network check run off the main thread before a manual refresh
val refreshNetworkAvailable: suspend CoroutineScope.() -> Boolean = {
    NetworkUtils.isNetworkAvailable()
}
