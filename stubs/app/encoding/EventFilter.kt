// Stand-in for a library's event context (obfuscated in the original): a name, a kind and extras.
package app.encoding

import app.kinds.EventKind

class EventFilter(private val name: String?, private val kind: EventKind, private val extras: ByteArray?) {
    fun name() = name

    fun kind() = kind

    fun extras() = extras

    class Builder {
        private var name: String? = null
        private var kind = EventKind.DEFAULT
        @JvmField var extras: ByteArray? = null

        fun setName(name: String?): Builder {
            this.name = name
            return this
        }

        fun setKind(kind: EventKind): Builder {
            this.kind = kind
            return this
        }

        fun build() = EventFilter(name, kind, extras)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
