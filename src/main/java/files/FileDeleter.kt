/*
 * Wraps Kotlin's deleteRecursively so Java code can call it as a static method.
 */
package files

import java.io.File

object FileDeleter {
    /** Deletes the file at path, or a folder with all it holds; false when something stays. */
    @JvmStatic
    fun delete(path: String): Boolean = File(path).deleteRecursively()
}
