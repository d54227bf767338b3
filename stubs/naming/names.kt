// Stand-ins for kotlin-reflect's names under the names naming.*: Keyframe a simple name, Asset a
// dotted name, FqNameUnsafe its text.
package naming

/** A simple name; special names are written <like this>. */
data class Keyframe(@JvmField val text: String) {
    val special: Boolean get() = text.startsWith("<")

    companion object {
        /** The name of an identifier, as "WARNING". */
        @JvmStatic
        fun identifier(name: String) = Keyframe(name)
    }
}

data class FqNameUnsafe(@JvmField val text: String)

/** A dotted name, as "a.b.C"; ROOT is the empty one. */
data class Asset(private val name: String) {
    val unsafe = FqNameUnsafe(name)

    fun isRoot(): Boolean = name.isEmpty()

    fun parent(): Asset = Asset(name.substringBeforeLast('.', ""))

    fun shortName(): Keyframe = Keyframe(name.substringAfterLast('.'))

    companion object {
        @JvmField
        val ROOT = Asset("")
    }
}
