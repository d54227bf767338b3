// Stand-in for kotlin-reflect internals under their obfuscated names, with the members the code
// calls. The descriptor engine itself is not part of the stand-in: calls that need it throw.
package pa

/** A type: its constructor and annotations. */
interface x_2 {
    fun z0(): j0_2

    /** The type's annotations. */
    val annotations: j9.h

    /** The type's arguments. */
    fun y0(): List<o0_2>
}

/** A type that is not a flexible one. */
interface c0_2 : x_2

/** A type as it stands, after unwrapping. */
interface w0_2 : x_2

/** A type's constructor: its class, if any. */
interface j0_2 {
    fun b(): i9.g_2?

    /** The supertypes. */
    fun a(): Collection<x_2>
}

/** A type argument. */
interface o0_2 {
    val type: x_2
}

/** An invariant type argument. */
class q0_2(override val type: w0_2) : o0_2

enum class x0_2 { INVARIANT, IN_VARIANCE, OUT_VARIANCE }

object q_2 {
    /** Whether descriptor stands for a class that could not be resolved. */
    @JvmStatic
    fun c(descriptor: i9.e_2): Boolean =
        throw UnsupportedOperationException("error types need kotlin-reflect's descriptor engine")
}
