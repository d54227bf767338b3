// Stand-in for the media player's listener set under the name app.results.ResultDispatcher: an
// event handed to each listener (Event, also called PrivacyChoiceCallback) and a listener's entry
// (ListenerHolder: its flags, whether an event is pending, whether it was released).
package app.results

class ResultDispatcher {
    fun interface Event {
        fun invoke(listener: Any?)
    }

    fun interface PrivacyChoiceCallback : Event

    class ListenerHolder(@JvmField val listener: Any?) {
        @JvmField val flags = HashSet<Int>()
        @JvmField var pending = false
        @JvmField var released = false
    }
}
