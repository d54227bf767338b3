// Stand-in for Kotlin's Pair under its obfuscated name.
package l8

data class h<A, B>(@JvmField val a: A, @JvmField val b: B)
