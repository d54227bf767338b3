/*
 * Each getter reads state on every access, so the values follow later changes to the shared state.
 */
package home

import webchat.WebModeState

/**
 * Read-only view of the shared WebModeState for the switch-mode dialog.
 */
class WebModeHolder(val state: WebModeState) {
    val mode: Int get() = state.webMode
    val colorMode: Int get() = state.themeMode
}
