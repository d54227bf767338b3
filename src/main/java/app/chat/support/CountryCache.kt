/*
 * @JvmField makes list a static field that Java reads directly; access to it is not synchronized.
 */
package app.chat.support

import model.Country

/** The sorted country list once CountryDataLoadTask has read it; null until then. */
object CountryCache {
    @JvmField
    var list: ArrayList<Country>? = null
}
