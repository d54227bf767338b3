/*
 * Holds one process-wide, mutable set of country codes that starts empty.
 */
package com.ixletra.whatsappweb.chat

object CloudinaryManager {
    /** ISO codes the country screen keeps while Constant.onlyKeepSIM is set. */
    @JvmField
    val enableSupportedCountries = HashSet<String>()
}
