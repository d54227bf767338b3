// Stand-in for kotlin-reflect internals under their obfuscated names, with the members the code
// calls. The descriptor engine itself is not part of the stand-in: calls that need it throw.
package i9

/** A module: its built-ins. */
interface t_2 {
    fun k(): g9.s_2
}

/** The classes a module could not find. */
interface u_2

/** Any declaration. */
interface j_2 {
    fun b(): j_2?
}

/** A class or type parameter. */
interface g_2 : j_2

/** A class: its constructors and its default type, its kind (g()) and its static scope (L()). */
interface e_2 : g_2 {
    fun j(): Collection<d_2>

    fun o(): pa.c0_2

    fun g(): Int

    fun L(): Any?
}

/** A function or property that is a member. */
interface b_2 : j_2

/** A package's part: d() its name. */
interface v_2 : j_2 {
    fun d(): y9.a_2
}

/** A function: its value parameters. */
interface a_2 : j_2 {
    fun f(): List<p0_2>
}

/** A class constructor. */
interface d_2 : a_2

/** A variable: its type. */
interface o0_2 : j_2 {
    val type: pa.x_2
}

/** A value parameter: its name, position, annotations, source, vararg type (Z) and crossinline (T). */
interface p0_2 : o0_2 {
    val name: y9.d_2
    val index: Int
    val annotations: j9.h
    val source: h0_2

    fun Z(): pa.x_2?

    fun T(): Boolean
}

/** Where a declaration comes from; a is "no source". */
interface h0_2 {
    companion object {
        @JvmField
        val a: h0_2 = object : h0_2 {}
    }
}

object o_2 {
    /** Finds the class classId names in module, or in notFoundClasses. */
    @JvmStatic
    fun b(module: t_2, classId: y9.a_2, notFoundClasses: u_2): e_2 =
        throw UnsupportedOperationException("class lookup needs kotlin-reflect's descriptor engine")
}

/** A type parameter. */
interface m0_2 : g_2
