// The error of reading Lottie's JSON under the name json.ParseException.
package json

import java.io.IOException

class ParseException(message: String) : IOException(message)
