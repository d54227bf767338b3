// Stand-in for kotlin-reflect's descriptor renderer under its obfuscated name; without the
// descriptor engine it renders a declaration as its own text.
package ba

class c_2 {
    fun E(declaration: i9.j_2): String = declaration.toString()

    companion object {
        @JvmField
        val a_5 = c_2()
    }
}
