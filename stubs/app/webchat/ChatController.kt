// Stand-in for outside chat code the first commit calls but doesn't hold; nothing creates it.
package app.webchat

interface ChatController {
    fun applyState(targetJid: String, text: String, state: ViewState)

    class PendingRequest(@JvmField val targetJid: String, @JvmField val text: String)
}

interface ViewState
