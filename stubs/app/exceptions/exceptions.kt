// Stand-ins for kotlinx.coroutines' internal error and exception handling under the names
// app.exceptions.*; the served library's handler does the work.
package app.exceptions

import kotlin.coroutines.CoroutineContext

/** A fault in the coroutine machinery itself. */
class CoroutineException(message: String, cause: Throwable) : Error(message, cause)

object ExceptionHandlers {
    /** Hands exception to context's exception handler, or the thread's. */
    @OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
    fun handle(context: CoroutineContext, exception: Throwable) =
        kotlinx.coroutines.handleCoroutineException(context, exception)
}
