// Stand-in for kotlin-reflect internals under their obfuscated names, with the members the code
// calls. The descriptor engine itself is not part of the stand-in: calls that need it throw.
package ea

/** A constant value of an annotation argument (a); a(module) is its type. */
abstract class f_2(@JvmField val a: Any?) {
    abstract fun a(module: i9.t_2): pa.x_2
}

/** A constant of a primitive kind: its type is that built-in. */
abstract class PrimitiveValue(value: Any?, private val kind: g9.t_2) : f_2(value) {
    override fun a(module: i9.t_2): pa.x_2 = module.k().p(kind)
}

class d_2(value: Byte) : PrimitiveValue(value, g9.t_2.BYTE)

/** A char, or a short. */
class e_2 : PrimitiveValue {
    constructor(value: Char) : super(value, g9.t_2.CHAR)
    constructor(value: Short) : super(value, g9.t_2.SHORT)
}

class l_2(value: Int) : PrimitiveValue(value, g9.t_2.INT)

class p_2(value: Long) : PrimitiveValue(value, g9.t_2.LONG)

class k_2(value: Float) : PrimitiveValue(value, g9.t_2.FLOAT)

class h(value: Double) : PrimitiveValue(value, g9.t_2.DOUBLE)

class c_2(value: Boolean) : PrimitiveValue(value, g9.t_2.BOOLEAN)

class r_2(value: String) : f_2(value) {
    override fun a(module: i9.t_2): pa.x_2 = module.k().r()
}

/** A class literal of the given KClass type. */
class o_2(private val type: pa.c0_2) : f_2(type) {
    override fun a(module: i9.t_2): pa.x_2 = type
}

/** An enum entry: its class and name. */
class i_2(classId: y9.a_2, name: y9.d_2) : f_2(Pair(classId, name)) {
    /**
     * Throws for every module here, while kotlin-reflect's enum value looks up the enum class in
     * module and gives its type.
     */
    override fun a(module: i9.t_2): pa.x_2 =
        throw UnsupportedOperationException("enum types need kotlin-reflect's descriptor engine")
}

/** A nested annotation. */
class a_2(value: j9.b_2) : f_2(value) {
    /**
     * Throws here, while kotlin-reflect's annotation value gives the type of the annotation it
     * holds.
     */
    override fun a(module: i9.t_2): pa.x_2 =
        throw UnsupportedOperationException("annotation types need kotlin-reflect's descriptor engine")
}

/** An array of values, of the given type. */
class g_2(value: List<f_2>, private val type: pa.x_2) : f_2(value) {
    override fun a(module: i9.t_2): pa.x_2 = type

    companion object {
        @JvmStatic
        fun b(value: List<f_2>, type: pa.x_2) = g_2(value, type)
    }
}

/** A value that could not be read. */
abstract class j_2(message: String) : f_2(message) {
    /** An error value with its message. */
    class a_2(message: String) : j_2(message) {
        /**
         * Throws here, while kotlin-reflect's error value gives an error type that carries its
         * message.
         */
        override fun a(module: i9.t_2): pa.x_2 =
            throw UnsupportedOperationException("error types need kotlin-reflect's descriptor engine")
    }
}
