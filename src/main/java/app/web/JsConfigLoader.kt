/*
 * Loads an encrypted configuration from two bundled assets, decrypts it through EK.getHs and
 * parses out a ChatVersion that holds a script. loadConfig fills config and reuses it while its
 * jsVersion is non-empty. getJavascript caches that result in cachedConfig and returns the script
 * only when it starts with "javascript", and an empty string otherwise. loadStyleScript runs the
 * same lookup on the IO dispatcher.
 */
package app.web

import app.json.JsonConverter
import app.store.AppHolder
import app.store.StreamUtil
import com.ixletra.whatsappweb.App
import com.youknownwho.stuff.cripted.EK
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class JsConfigLoader {

    var config: ChatVersion? = null
    var cachedConfig: ChatVersion? = null

    fun loadConfig(): ChatVersion? {
        // A reload happens when config is null or its script is empty; a non-null config whose
        // jsVersion is null still counts as cached.
        if (config != null && config?.jsVersion?.isEmpty() != true) {
            return config
        }

        val appContext = App.getInstance()

        var t1 = ""
        // A missing or unreadable asset leaves the empty default, which is still passed to
        // decryption.
        try {
            val t1Bytes = StreamUtil.toBytes(AppHolder.getApp().assets.open("txt.txt"))
            t1 = if (t1Bytes != null) String(t1Bytes) else ""
        } catch (e: IOException) {
            e.printStackTrace()
        }

        var lKeyBytes = ByteArray(0)
        try {
            val lKeyData = StreamUtil.toBytes(AppHolder.getApp().assets.open("bytes.txt"))
            lKeyBytes = lKeyData ?: ByteArray(0)
        } catch (e: IOException) {
            e.printStackTrace()
        }

        val t2Re = "YOUR_SECRET_KEY"
        val t2Key = "YOUR_SIGNATURE_KEY"
        val decryptedConfig = EK.getHs(appContext, t1, lKeyBytes, t2Re, t2Key)

        // A parse failure stores null, so the next call tries again.
        config = parseConfig(decryptedConfig, false)
        return config
    }

    fun getJavascript(): String {
        // cachedConfig only stays filled once loadConfig returns non-null; a null result means
        // loadConfig runs again on every call.
        if (cachedConfig == null) {
            cachedConfig = loadConfig()
        }
        val cached = cachedConfig
        if (cached != null && !cached.jsVersion.isNullOrEmpty()) {
            val js = cached.jsVersion
            if (js != null && js.isNotEmpty()) {
                if (js.startsWith("javascript")) return js
            }
            return ""
        }
        val js = config?.jsVersion
        return if (js.isNullOrEmpty()) "" else if (js.startsWith("javascript")) js else ""
    }

    /** getJavascript read off the main thread. */
    suspend fun loadStyleScript(): String = withContext(Dispatchers.IO) { getJavascript() }

    companion object {
        // The decrypted text carries the JSON config and the script, each between its own pair of markers.
        fun parseConfig(config: String, changeDate: Boolean): ChatVersion? {
            return try {
                val sv_v1 = substringBetween(config, "0000 0000 0000 0000", "0000 0000 0000 0001")
                val verCpp = JsonConverter().parse(ChatVersion::class.java, sv_v1) as ChatVersion?
                verCpp?.apply {
                    jsVersion = substringBetween(config, "0000 0001 0001 0001", "0001 0001 0001 0001")
                }
            } catch (e: Exception) {
                e.printStackTrace()
                e.message
                null
            }
        }

        fun substringBetween(s: String, open: String, close: String): String {
            val openIndex = s.indexOf(open)
            // The close marker is searched from just past the open marker. When the open marker is
            // missing, the search starts at open.length - 1, and the guard below then returns an
            // empty string.
            val closeIndex = s.indexOf(close, open.length + openIndex)
            val substring = if (openIndex == -1 || closeIndex == -1 || closeIndex <= openIndex) {
                ""
            } else {
                s.substring(open.length + openIndex, closeIndex)
            }
            return substring
        }
    }
}
