// Stand-ins for Kotlin's set builder under its obfuscated names: f_2 is a set over the keys of its
// backing map (a), e_2 that map, which d() checks is still writable and l marks read-only.
package n8

class e_2<K, V> : LinkedHashMap<K, V>() {
    @JvmField var l = false

    fun d() = check(!l) { "read-only" }
}

class f_2<E>(@JvmField val a: e_2<E, Boolean>) : AbstractMutableSet<E>() {
    override val size: Int get() = a.size

    override fun add(element: E): Boolean {
        a.d()
        return a.put(element, true) == null
    }

    override fun iterator(): MutableIterator<E> = a.keys.iterator()
}
