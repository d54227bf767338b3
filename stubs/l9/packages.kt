// Stand-in for kotlin-reflect's package fragment under its obfuscated name: its module, its name
// and its member scope (m()).
package l9

abstract class d0_2(@JvmField val module: i9.t_2, @JvmField val fqName: y9.b_2) {
    abstract fun m(): ha.i_2
}
