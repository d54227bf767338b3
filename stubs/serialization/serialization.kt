// Stand-ins for kotlin-reflect's metadata reading under the names serialization.*.
package serialization

/** A version such as 1.1.9: major, minor and patch, -1 when absent. */
open class BinaryVersion(vararg numbers: Int) {
    val major: Int = numbers.getOrElse(0) { -1 }
    val minor: Int = numbers.getOrElse(1) { -1 }
    val patch: Int = numbers.getOrElse(2) { -1 }

    override fun toString() = if (major == -1) "unknown" else listOf(major, minor, patch).filter { it >= 0 }.joinToString(".")
}

/** Reads the strings and names of a metadata table. */
interface NameResolver
