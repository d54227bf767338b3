// Stand-ins for kotlin-reflect's names under the names naming.*: Name a simple name, FqName a
// dotted name, FqNameUnsafe its text.
package naming

/** A simple name; special names are written <like this>. */
data class Name(@JvmField val text: String) {
    val special: Boolean get() = text.startsWith("<")

    companion object {
        /** The name of an identifier, as "WARNING". */
        @JvmStatic
        fun identifier(name: String) = Name(name)
    }
}

data class FqNameUnsafe(@JvmField val text: String)

/** A dotted name, as "a.b.C"; ROOT is the empty one. */
data class FqName(private val name: String) {
    val unsafe = FqNameUnsafe(name)

    fun isRoot(): Boolean = name.isEmpty()

    /**
     * On ROOT this gives ROOT again, whereas kotlin-reflect's FqName.parent() throws for the root
     * name.
     */
    fun parent(): FqName = FqName(name.substringBeforeLast('.', ""))

    fun shortName(): Name = Name(name.substringAfterLast('.'))

    companion object {
        @JvmField
        val ROOT = FqName("")
    }
}
