// The JSON reader under the name json.Value (Lottie's), and its error.
package json

import java.io.IOException

typealias Value = com.airbnb.lottie.parser.moshi.JsonReader

class ParseException(message: String) : IOException(message)
