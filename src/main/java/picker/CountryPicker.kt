/*
 * Holds the picked country in a static field, with lock as a monitor that callers can synchronize
 * on around selected.
 */
package picker

import model.Country

/**
 * The country picked on the country screen, read back by the screen that opened it (result code 11).
 */
object CountryPicker {
    @JvmField
    val lock = Any()

    @JvmField
    var selected: Country? = null
}
