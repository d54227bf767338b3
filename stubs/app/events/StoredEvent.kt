// Stand-in for a library's stored event (obfuscated in the original): its id, context and payload.
package app.events

import app.encoding.EventFilter

class StoredEvent(private val id: Long, private val context: EventFilter, private val data: Payload) {
    fun id() = id

    fun context() = context

    fun data() = data

    /** The event's metadata, name to value. */
    class Payload(@JvmField val metadata: Map<String, String>) {
        fun toBuilder() = Builder(metadata)

        class Builder(metadata: Map<String, String>) {
            private val metadata = LinkedHashMap(metadata)

            fun addMetadata(name: String, value: String): Builder {
                metadata[name] = value
                return this
            }

            fun build() = Payload(metadata)
        }
    }
}
