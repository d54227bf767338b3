// Stand-in for kotlin-reflect internals under their obfuscated names, with the members the code
// calls. The descriptor engine itself is not part of the stand-in: calls that need it throw.
package g9

/** The built-in types. b holds, lazily, the primitive array types by element type (a c_2). */
abstract class s_2 {
    @JvmField var b: Any? = null

    /** The suspend function classes by arity (an oa.b_2.i_2). */
    @JvmField var d: Any? = null

    /** The built-in class named name, as "Function2". */
    abstract fun j(name: String): i9.e_2

    /** The primitive type of kind. */
    abstract fun p(kind: t_2): pa.c0_2

    abstract fun r(): pa.c0_2

    abstract fun e(): pa.c0_2

    /** The array type of elementType. */
    abstract fun g(elementType: pa.x_2, variance: pa.x0_2): pa.c0_2

    /** The element type of arrayType. */
    abstract fun f(arrayType: pa.x_2): pa.x_2

    /** The primitive array types by element type. */
    class c_2(@JvmField val b: Map<pa.x_2, pa.c0_2>)

    /** The names of built-in classes. */
    object m_3 {
        @JvmField val W = y9.b_2("kotlin.reflect.KClass")
        @JvmField val g = y9.b_2("kotlin.Array")
        @JvmField val a = y9.b_2("kotlin.Any")
        @JvmField val w = y9.b_2("kotlin.ExtensionFunctionType")
        @JvmField val x = y9.b_2("kotlin.ParameterName")
    }

    companion object {
        /** Whether descriptor is a built-in class. */
        @JvmStatic
        fun z(descriptor: i9.j_2): Boolean =
            throw UnsupportedOperationException("built-in checks need kotlin-reflect's descriptor engine")

        /** Whether type is the built-in class named fqName. */
        @JvmStatic
        fun t(type: pa.x_2, fqName: y9.b_2): Boolean =
            throw UnsupportedOperationException("built-in checks need kotlin-reflect's descriptor engine")

        /** The primitive type of descriptor's array class, if it is one. */
        @JvmStatic
        fun o(descriptor: i9.j_2): t_2? =
            throw UnsupportedOperationException("built-in checks need kotlin-reflect's descriptor engine")
    }
}

enum class t_2 { BOOLEAN, CHAR, BYTE, SHORT, INT, FLOAT, LONG, DOUBLE }
