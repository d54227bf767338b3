// Stand-in for a kotlin-reflect helper under its obfuscated name; the descriptor engine is not part
// of the stand-in, so it throws.
package ca

object f_2 {
    /** Whether descriptor is a class of the given kind. */
    @JvmStatic
    fun i(descriptor: Any?, kind: Int): Boolean =
        throw UnsupportedOperationException("class kinds need kotlin-reflect's descriptor engine")
}
