// Stand-ins for Lottie's value parsing under the names parser.*; Lottie's float parser does the work.
package parser

import com.airbnb.lottie.parser.moshi.JsonReader
import json.ParseException

/** Reads a value from JSON, scaled by scale. */
interface ValueEvaluator {
    @Throws(ParseException::class)
    fun parse(reader: JsonReader, scale: Float): Any?
}

object JsonValues {
    /** A number, or the first number of an array, times scale. */
    @JvmStatic
    fun readValue(reader: JsonReader, scale: Float): Float =
        com.airbnb.lottie.parser.FloatParser.INSTANCE.parse(reader, scale)
}
