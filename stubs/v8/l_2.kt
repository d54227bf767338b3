// Stand-in for Kotlin's one-argument function type under its obfuscated name.
package v8

interface l_2<in P, out R> : (P) -> R
