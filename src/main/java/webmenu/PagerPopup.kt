package webmenu

/**
 * A popup with pages; ActionClickListener2(6) brings it back to its first page.
 */
interface PagerPopup {
    fun switchTo(page: Int)
}
