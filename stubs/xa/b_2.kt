// Stand-in for kotlin-reflect's JVM descriptor helper under its obfuscated name.
package xa

object b_2 {
    /** The JVM type descriptor of type, as "I", "[J" or "Ljava/lang/String;". */
    @JvmStatic
    fun b(type: Class<*>): String = when {
        type.isArray -> "[" + b(type.componentType!!)
        type == Void.TYPE -> "V"
        type == java.lang.Boolean.TYPE -> "Z"
        type == java.lang.Byte.TYPE -> "B"
        type == java.lang.Character.TYPE -> "C"
        type == java.lang.Short.TYPE -> "S"
        type == java.lang.Integer.TYPE -> "I"
        type == java.lang.Long.TYPE -> "J"
        type == java.lang.Float.TYPE -> "F"
        type == java.lang.Double.TYPE -> "D"
        else -> "L" + type.name.replace('.', '/') + ";"
    }
}
