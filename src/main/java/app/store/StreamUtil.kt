/*
 * Reads a stream to the end; use closes it even when reading throws.
 */
package app.store

import java.io.IOException
import java.io.InputStream

object StreamUtil {
    /** Reads the whole stream and closes it. */
    @JvmStatic
    @Throws(IOException::class)
    fun toBytes(input: InputStream): ByteArray? = input.use { it.readBytes() }
}
