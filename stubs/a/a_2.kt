// Stand-in for Kotlin and kotlin-reflect helpers under the obfuscated name a.a_2, with the members
// the code calls. The type factory is not part of the stand-in and throws.
package a

object a_2 {
    /** A hash map capacity that holds expectedSize entries without growing. */
    @JvmStatic
    fun l0(expectedSize: Int): Int = when {
        expectedSize < 3 -> expectedSize + 1
        expectedSize < 1 shl 30 -> (expectedSize / 0.75f + 1f).toInt()
        else -> Int.MAX_VALUE
    }

    @JvmStatic
    fun i0(element: Any?): List<Any?> = listOf(element)

    /** Adds element to collection unless it is null. */
    @JvmStatic
    fun <T> v(element: T?, collection: MutableCollection<in T>) {
        if (element != null) collection.add(element)
    }

    /** Lottie's integer parser; Lottie does the work. */
    @JvmField
    val j: x.z_2<Int> = x.z_2 { reader, scale -> com.airbnb.lottie.parser.IntegerParser.INSTANCE.parse(reader.a, scale) }

    /** projection, captured for parameter when there is one. */
    @JvmStatic
    fun O(parameter: i9.m0_2?, projection: pa.o0_2): pa.o0_2 =
        if (parameter == null) projection
        else throw UnsupportedOperationException("captured types need kotlin-reflect's descriptor engine")

    /** The type of descriptor with the given arguments. */
    @JvmStatic
    fun D0(annotations: j9.h, descriptor: i9.e_2, arguments: List<*>): pa.c0_2 =
        throw UnsupportedOperationException("types need kotlin-reflect's descriptor engine")
}
