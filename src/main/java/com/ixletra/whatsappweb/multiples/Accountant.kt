/*
 * LitePal-stored account row holding a lookup key, a user-set name, a fallback name and an avatar
 * path, all starting empty.
 */
package com.ixletra.whatsappweb.multiples

import org.litepal.crud.LitePalSupport

class Accountant : LitePalSupport() {
    var id: Long = 0

    var key = ""
    var accountName = ""
    var defaultAccountName = ""
    var avatarPath = ""
}
