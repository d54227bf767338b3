// Stand-ins for Lottie's value parsing under the names parser.*; Lottie's float parser does the work.
package parser

import json.ParseException
import json.Value

/** Reads a value from JSON, scaled by scale. */
interface ValueEvaluator {
    @Throws(ParseException::class)
    fun parse(value: Value, scale: Float): Any?
}

object JsonValues {
    /** A number, or the first number of an array, times scale. */
    @JvmStatic
    fun readValue(value: Value, scale: Float): Float =
        com.airbnb.lottie.parser.FloatParser.INSTANCE.parse(value, scale)
}
