// Stand-ins for kotlin-reflect's type substitutions under their obfuscated names: r0_2 gives the
// argument that replaces a type (d) and whether captured types are approximated (b()); l_2 hands
// both on to another substitution (b).
package pa

abstract class r0_2 {
    abstract fun d(key: x_2): o0_2?

    open fun b(): Boolean = false
}

open class l_2(@JvmField val b: r0_2) : r0_2() {
    override fun d(key: x_2): o0_2? = b.d(key)

    override fun b(): Boolean = b.b()
}
