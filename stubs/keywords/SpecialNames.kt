// Stand-in for kotlin-reflect's renderer keyword list under the name keywords.SpecialNames: the
// Kotlin keywords a name must be quoted for.
package keywords

object SpecialNames {
    @JvmField
    val keywords: Set<String> = setOf(
        "package", "as", "typealias", "class", "this", "super", "val", "var", "fun", "for", "null",
        "true", "false", "is", "in", "throw", "return", "break", "continue", "object", "if", "try",
        "else", "while", "do", "when", "interface", "typeof"
    )
}
