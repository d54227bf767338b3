// Stand-in for kotlin-reflect internals under their obfuscated names, with the members the code
// calls. The descriptor engine itself is not part of the stand-in: calls that need it throw.
package oa

class b_2 {
    /** A function whose results are kept per argument. */
    interface i_2<K, V> : (K) -> V

    /** A value computed once, on first use. */
    class g_2(compute: () -> Any?) {
        private val value by lazy(compute)

        fun invoke(): Any? = value
    }
}
