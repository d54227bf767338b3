// Stand-in for kotlinx.coroutines' undispatched-completion lookup under the name
// app.util2.CoroutineContexts.
package app.util2

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

/** A coroutine started undispatched, which restores the thread context itself when it completes. */
abstract class UndispatchedCompletion {
    private var saved: Pair<CoroutineContext, Any?>? = null

    fun saveThreadContext(context: CoroutineContext, oldValue: Any?) {
        saved = context to oldValue
    }

    /** True when no state was saved, so the caller restores the context itself. */
    fun clearThreadContext(): Boolean {
        val hadState = saved != null
        saved = null
        return !hadState
    }
}

object CoroutineContexts {
    /** The undispatched completion among continuation's callers, after saving oldValue on it; else null. */
    fun updateUndispatchedCompletion(continuation: Continuation<*>, context: CoroutineContext, oldValue: Any?): UndispatchedCompletion? {
        // kotlinx.coroutines returns null unless context holds its UndispatchedMarker, and stops
        // the walk at a dispatched coroutine; this loop does neither.
        var frame = continuation as? CoroutineStackFrame
        while (frame != null) {
            if (frame is UndispatchedCompletion) {
                frame.saveThreadContext(context, oldValue)
                return frame
            }
            frame = frame.callerFrame
        }
        return null
    }
}
