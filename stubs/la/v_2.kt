// Stand-in for kotlin-reflect's name table of serialized metadata under its obfuscated name.
package la

interface v_2 {
    fun a(index: Int): y9.a_2

    fun getName(index: Int): y9.d_2

    fun getString(index: Int): String
}
