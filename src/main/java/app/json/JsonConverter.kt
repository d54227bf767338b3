/*
 * Makes a new Gson on each call; malformed JSON throws Gson's JsonSyntaxException.
 */
package app.json

import com.google.gson.Gson

/** Reads a JSON object into a new instance of the given class, with Gson. */
class JsonConverter {
    fun parse(type: Class<*>, json: String): Any? = Gson().fromJson(json, type)
}
