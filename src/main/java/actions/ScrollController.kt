/*
 * Two hooks a host implements: toggle the soft keyboard, and post a layout refresh of the page.
 */
package actions

/**
 * Keyboard and layout requests that the web page sends to its host activity.
 */
interface ScrollController {
    fun onKeyboardToggle(force: Boolean)

    fun postUiUpdate()
}
