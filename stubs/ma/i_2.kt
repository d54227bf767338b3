// Stand-in for kotlin-reflect's source file under its obfuscated name: a() reads it.
package ma

interface i_2 {
    fun a()
}
