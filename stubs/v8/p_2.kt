// Stand-in for Kotlin's two-argument function type under its obfuscated name.
package v8

interface p_2<in P1, in P2, out R> : (P1, P2) -> R
