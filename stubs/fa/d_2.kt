// Stand-in for kotlin-reflect's descriptor utilities under their obfuscated names; the descriptor
// engine is not part of the stand-in, so they throw.
package fa

object d_2 {
    /** The module of descriptor. */
    @JvmStatic
    fun h(descriptor: i9.j_2): i9.t_2 =
        throw UnsupportedOperationException("modules need kotlin-reflect's descriptor engine")

    /** The full name of descriptor. */
    @JvmStatic
    fun g(descriptor: i9.j_2): y9.c_2 =
        throw UnsupportedOperationException("names need kotlin-reflect's descriptor engine")
}
