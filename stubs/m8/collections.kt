// Stand-in for Kotlin's collection helpers under their obfuscated names; the stdlib does the work.
package m8

object u_2 {
    /** The empty map. */
    @JvmField
    val a: Map<Any?, Any?> = emptyMap()
}

object r_2 {
    /** The single element, or null when there are none or several. */
    @JvmStatic
    fun s1(items: Iterable<*>): Any? = items.singleOrNull()

    @JvmStatic
    fun <T> b1(items: List<T>): T = items.first()

    /** The only element; throws when there are none or several. */
    @JvmStatic
    fun <T> r1(items: List<T>): T = items.single()

    /** The first element, or null when there is none. */
    @JvmStatic
    fun <T> d1(items: List<T>): T? = items.firstOrNull()

    /** The pairs of elements at the same position, as long as the shorter has elements. */
    @JvmStatic
    fun A1(first: Iterable<*>, second: Iterable<*>): ArrayList<Pair<Any?, Any?>> =
        first.zip(second).toCollection(ArrayList())

    /** The elements followed by element. */
    @JvmStatic
    fun <T> n1(items: Iterable<T>, element: T): List<T> = items + element
}

object l_2 {
    /** The size of a collection, else 10. */
    @JvmStatic
    fun R0(items: Iterable<*>): Int = if (items is Collection<*>) items.size else 10
}

object c0_2 {
    /** The map of the given pairs. */
    @JvmStatic
    fun S0(pairs: Iterable<*>): Map<Any?, Any?> = pairs.associate { (it as Pair<*, *>).first to it.second }
}

/**
 * a0 ignores mask and uses every argument as passed, whereas a Kotlin default-argument mask makes
 * the masked-out arguments take their defaults.
 */
object i_2 {
    /** The set of elements, in their order. */
    @JvmStatic
    fun f0(elements: Array<out Any?>): Set<Any?> = elements.toCollection(LinkedHashSet())

    /** The elements joined into text; mask is the call's default-argument mask. */
    @JvmStatic
    fun <T> a0(
        array: Array<out T>,
        separator: CharSequence,
        prefix: CharSequence,
        postfix: CharSequence,
        transform: ((T) -> CharSequence)?,
        mask: Int
    ): String = array.joinToString(separator, prefix, postfix, transform = transform)
}

object v_2 {
    /** The empty set. */
    @JvmField
    val a: Set<Any?> = emptySet()
}
