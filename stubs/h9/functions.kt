// Stand-ins for kotlin-reflect's function class kinds under their obfuscated names.
package h9

class b_2 {
    /** A kind of function class: its package and class name prefix. */
    enum class c_2(val packageName: String, val classNamePrefix: String) {
        Function("kotlin", "Function"),
        SuspendFunction("kotlin.coroutines", "SuspendFunction"),
        KFunction("kotlin.reflect", "KFunction"),
        KSuspendFunction("kotlin.reflect", "KSuspendFunction")
    }
}

/** A function class kind (a) with its number of parameters (b). */
class a_2(@JvmField val a: b_2.c_2, @JvmField val b: Int) {
    object a_3 {
        /** The kind and arity of the class named className in packageName, e.g. kotlin.Function2. */
        @JvmStatic
        fun a(className: String, packageName: y9.b_2): a_2? {
            val kind = b_2.c_2.values().firstOrNull {
                it.packageName == packageName.a && className.startsWith(it.classNamePrefix)
            } ?: return null
            val arity = className.substring(kind.classNamePrefix.length)
            return if (arity.isNotEmpty() && arity.all { it in '0'..'9' }) a_2(kind, arity.toInt()) else null
        }
    }
}
