// Stand-in for kotlin-reflect's value parameter data (type a, has-default b) under its obfuscated name.
package p9

data class h(@JvmField val a: pa.x_2, @JvmField val b: Boolean)
