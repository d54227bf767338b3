// Stand-ins for kotlin-reflect's JVM property internals under their obfuscated names, with the
// members the code calls. The descriptor engine is not part of the stand-in: calls that need it
// throw.
package e9

import java.lang.reflect.Field
import java.lang.reflect.Method

/** Where a property is declared: f finds a method by name and descriptor. */
abstract class Container {
    abstract fun f(name: String, desc: String, isMember: Boolean): Method?
}

/** A value computed on first use: a(). */
abstract class LazyValue {
    abstract fun a(): Any?
}

/**
 * A reflected property: i its descriptor (i() the one its signature is read from), g its container,
 * e its backing field, j the receiver it is bound to.
 */
abstract class l0_2 {
    abstract val i: Any?
    abstract val g: Container
    abstract val e: LazyValue
    abstract val j: Any?

    abstract fun i(): Any?

    /** A getter or setter of the property: m() the property, l() its descriptor, k() bound. */
    abstract class a_2 {
        abstract fun m(): l0_2

        abstract fun l(): Any?

        abstract fun k(): Boolean
    }
}

/** Rules on property descriptors; a_5.a tells a property without accessors. */
class v_2 {
    class Rule {
        fun a(descriptor: Any?): Boolean =
            throw UnsupportedOperationException("property rules need kotlin-reflect's descriptor engine")
    }

    companion object {
        @JvmField
        val a_5 = Rule()
    }
}

/** How a member is called: by a method (bound to a receiver or not) or not at all. */
abstract class i_2<M>(@JvmField val member: M) {
    class a0_2 : i_2<Any?>(null) {
        companion object {
            @JvmField
            val f = a0_2()
        }
    }

    class f_2(method: Method, @JvmField val receiver: Any?) : i_2<Method>(method)

    class s_2(method: Method) : i_2<Method>(method)

    class g_2(method: Method) : i_2<Method>(method)

    class t_2(method: Method) : i_2<Method>(method)

    class j_2(method: Method, @JvmField val receiver: Any?) : i_2<Method>(method)

    class z_2(method: Method) : i_2<Method>(method)
}

/** Whether the accessor's property sits in a JVM interface. */
class m0_2(@JvmField val accessor: l0_2.a_2)

/** Whether the accessor's property is @JvmStatic: a(). */
class n0_2(@JvmField val accessor: l0_2.a_2) {
    fun a(): Boolean =
        throw UnsupportedOperationException("property rules need kotlin-reflect's descriptor engine")
}

/** Whether the accessor's property is not null. */
class o0_2(@JvmField val accessor: l0_2.a_2)

/** Makes the caller of a backing field. */
class p0_2(
    @JvmField val accessor: l0_2.a_2,
    @JvmField val isInsideJvmInterface: m0_2,
    @JvmField val isGetter: Boolean,
    @JvmField val isNotNullProperty: o0_2,
    @JvmField val isJvmStaticProperty: n0_2
) {
    fun invoke(field: Field): i_2<*> =
        throw UnsupportedOperationException("field callers need kotlin-reflect's descriptor engine")
}

/** A property's JVM signature: from metadata (c_2), a Java field (a_2) or Java methods (b_2). */
sealed class k_2 {
    class c_2(@JvmField val d: PropertySignature, @JvmField val e: la.v_2) : k_2()

    class a_2(@JvmField val a: Field) : k_2()

    class b_2(@JvmField val a: Method, @JvmField val b: Method?) : k_2()
}

/** The JVM signatures in property metadata: flags b (4 getter, 8 setter), getter e, setter f. */
class PropertySignature(@JvmField val b: Int, @JvmField val e: MethodSignature?, @JvmField val f: MethodSignature?)

/** A method signature in metadata: name index c, descriptor index d. */
class MethodSignature(@JvmField val c: Int, @JvmField val d: Int)

object b1_2 {
    /** The JVM signature of a property descriptor. */
    @JvmStatic
    fun a(descriptor: Any?): k_2 =
        throw UnsupportedOperationException("signatures need kotlin-reflect's descriptor engine")
}

object d1_2 {
    /** Whether descriptor's accessor is a member (not static). */
    @JvmStatic
    fun e(descriptor: Any?): Boolean =
        throw UnsupportedOperationException("property rules need kotlin-reflect's descriptor engine")
}

/** A type as kotlin-reflect wraps it: c. */
class s0_2(@JvmField val c: pa.x_2)

object c1_2 {
    /** The JVM descriptor of a class, for joining parameter lists. */
    @JvmField
    val a: (Class<*>) -> CharSequence = { xa.b_2.b(it) }
}

/** kotlin-reflect's internal error. */
class v0_2(message: String) : Error(message)
