// Stand-in for kotlin-reflect's descriptor implementations under their obfuscated names, with the
// members the code calls.
package l9

/** A class descriptor; a_5 is its name. */
interface a_2 {
    val a_5: Any?
}

/** A value parameter of a function. */
class o0_2(
    private val containingDeclaration: i9.a_2,
    @JvmField val original: i9.p0_2?,
    override val index: Int,
    override val annotations: j9.h,
    override val name: y9.d_2,
    override val type: pa.x_2,
    @JvmField val declaresDefaultValue: Boolean,
    private val isCrossinline: Boolean,
    @JvmField val isNoinline: Any?,
    private val varargElementType: pa.x_2?,
    override val source: i9.h0_2
) : i9.p0_2 {
    override fun b(): i9.j_2 = containingDeclaration

    override fun Z(): pa.x_2? = varargElementType

    override fun T(): Boolean = isCrossinline
}
