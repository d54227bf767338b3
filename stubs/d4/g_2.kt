// Stand-in for kotlinx.coroutines' symbol (a marker value with a name) under its obfuscated name.
package d4

class g_2(@JvmField val a: String, mask: Int) {
    override fun toString() = "<$a>"
}
