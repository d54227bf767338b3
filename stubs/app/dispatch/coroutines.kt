// Stand-ins for kotlinx.coroutines' dispatch internals under the names app.dispatch.*: the thread
// context calls hand on to fb.v_2, the same internals under their obfuscated name.
package app.dispatch

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/** A continuation to resume on a dispatcher; value is the thread context state it resumes with. */
class DispatchedContinuation<T>(
    @JvmField val continuation: Continuation<T>,
    @JvmField val value: Any?
) : Continuation<T> by continuation

object ThreadContext {
    @JvmField
    val NO_THREAD_ELEMENTS = fb.v_2.a_5

    /** Sets up the thread context elements of context; the state to restore afterwards. */
    fun updateThreadContext(context: CoroutineContext, countOrElement: Any?): Any? = fb.v_2.b(context, countOrElement)

    fun restoreThreadContext(context: CoroutineContext, oldState: Any?) = fb.v_2.a(context, oldState)
}
