// Stand-in for kotlin-reflect internals under their obfuscated names, with the members the code
// calls. The descriptor engine itself is not part of the stand-in: calls that need it throw.
package j9

/** An annotation: a() its arguments by name; fqName its class name, when known. */
interface AnnotationDescriptor {
    fun a(): Map<*, *>

    val fqName: y9.b_2? get() = null
}

/** An annotation, under its obfuscated name. */
interface b_2 : AnnotationDescriptor

/** An annotation: its type, its arguments by name and its source. */
class c_2(private val type: pa.c0_2, private val arguments: Map<*, *>, private val source: i9.h0_2) : b_2 {
    /**
     * fqName stays null for c_2, so h.b never finds it by class name; kotlin-reflect reads an
     * annotation's class name from its type.
     */
    override fun a(): Map<*, *> = arguments
}

/** A built-in annotation: its class name and arguments. */
class j_2(private val builtIns: g9.s_2, override val fqName: y9.b_2, private val arguments: Map<*, *>) : AnnotationDescriptor {
    override fun a(): Map<*, *> = arguments
}

/** The annotations of a declaration; a_2.a has none. b finds one by class name. */
interface h : Iterable<AnnotationDescriptor> {
    fun b(fqName: y9.b_2): AnnotationDescriptor? = firstOrNull { it.fqName == fqName }

    class a_2 {
        companion object {
            @JvmField
            val a: h = i_2(emptyList())
        }
    }
}

/** The given annotations. */
class i_2(private val annotations: List<AnnotationDescriptor>) : h {
    override fun iterator(): Iterator<AnnotationDescriptor> = annotations.iterator()
}
