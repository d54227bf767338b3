/*
 * A single-method contract, so callers can change a popup's page without knowing its concrete
 * type.
 */
package webmenu

/**
 * A popup with pages; TargetActionClickListener(6) brings it back to its first page.
 */
interface PagerPopup {
    fun switchTo(page: Int)
}
