// Stand-in for kotlin-reflect's names under their obfuscated names.
package y9

/** A simple name. */
data class d_2(@JvmField val a: String) {
    companion object {
        /** Whether name can be a simple name: not empty, without '.', '/' or '<'. */
        @JvmStatic
        fun g(name: String): Boolean = name.isNotEmpty() && name.none { it == '.' || it == '/' || it == '<' }

        @JvmStatic
        fun e(name: String) = d_2(name)
    }
}

/** A dotted class name; g() is its checked form. */
data class b_2(@JvmField val a: String) {
    fun g(): b_2 = this

    /** The enclosing name: "kotlin" for "kotlin.Function1", "" for a top-level one. */
    fun c(): b_2 = b_2(a.substringBeforeLast('.', ""))
}

/** A dotted name that may not be a valid class name. */
data class c_2(@JvmField val a: String) {
    /** Whether every segment is a valid simple name. */
    fun d(): Boolean = a.isEmpty() || a.split('.').all { d_2.g(it) }

    /** Whether this is the empty (root) name. */
    fun c(): Boolean = a.isEmpty()

    /** The last segment. */
    fun f(): d_2 = d_2(a.substringAfterLast('.'))

    /** The checked form. */
    fun g(): b_2 = b_2(a)
}

/** A class id: a package and a class name. */
data class a_2(@JvmField val a: b_2) {
    /**
     * g keeps the whole name as one field, unlike kotlin-reflect's ClassId.topLevel, which splits
     * it into the parent package and the short class name.
     */
    companion object {
        /** The id of a top-level class. */
        @JvmStatic
        fun g(fqName: b_2) = a_2(fqName)
    }
}
