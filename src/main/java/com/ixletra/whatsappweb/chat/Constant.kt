/*
 * Holds one process-wide switch, false at start, for filtering countries.
 */
package com.ixletra.whatsappweb.chat

object Constant {
    /** When set, the country screen lists only CloudinaryManager.enableSupportedCountries. */
    @JvmField
    var onlyKeepSIM = false
}
