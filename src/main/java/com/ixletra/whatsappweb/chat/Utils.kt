/*
 * Gives the country screen its data. The asset reader closes the stream once read. The flag lookup
 * lowercases the code, so "US" and "us" both find flag_us.
 */
package com.ixletra.whatsappweb.chat

import android.content.Context
import java.util.Locale

object Utils {
    /** The bundled country list, assets/countries.json, as text. */
    fun loadJSONFromAsset(context: Context): String =
        context.assets.open("countries.json").bufferedReader().use { it.readText() }
}

/** The drawable flag_<iso code>, or 0 when there is none. */
fun getFlagImage(code: String, context: Context): Int =
    context.resources.getIdentifier("flag_" + code.lowercase(Locale.ROOT), "drawable", context.packageName)
