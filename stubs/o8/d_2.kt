// Stand-in for Kotlin's continuation under its obfuscated name: resumed with a value or a failed
// kotlin.Result.
package o8

import kotlin.coroutines.CoroutineContext

interface d_2<in T> {
    val context: CoroutineContext

    fun resumeWith(result: Any?)
}
