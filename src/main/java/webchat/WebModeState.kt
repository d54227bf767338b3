/*
 * A plain mutable holder whose three values all start at 0, which means basic mode and no dark
 * theme.
 */
package webchat

/**
 * Web client settings in use: webMode (0 basic, 1 advanced), the default mode a missing
 * preference falls back to, and themeMode (1 dark).
 */
class WebModeState {
    var webMode = 0
    var defaultWebMode = 0
    var themeMode = 0
}
