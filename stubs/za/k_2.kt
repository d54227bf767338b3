// Stand-in for the Kotlin string helper the code calls under the obfuscated name za.k_2.
package za

object k_2 {
    /** Whether text starts with prefix. */
    @JvmStatic
    fun J(text: String, prefix: String): Boolean = text.startsWith(prefix)
}
