/*
 * Base for a task that resumes a coroutine continuation on whatever thread runs it. run() switches
 * to the delegate's thread context, takes the state once and turns it into a success, a failure or
 * a cancellation for the continuation. It then restores the context if needed and always calls
 * taskContext.afterTask. Any throwable from resuming or from afterTask goes to
 * handleCoroutineException, which wraps it and passes it to ExceptionHandlers.handle with the
 * delegate's context. Subclasses supply delegate and takeState and may override cause, castResult
 * and onCancelled.
 */
package app.util2

import app.dispatch.DispatchedContinuation
import app.dispatch.ThreadContext
import app.exceptions.CoroutineException
import app.exceptions.ExceptionHandlers
import app.result.CompletedExceptionally
import app.tasks.ScheduledTask
import app.util2.MiscUtils
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job

/**
 * Job cancellation is checked only when resumeMode equals MODE_CANCELLABLE or
 * MODE_CANCELLABLE_REUSABLE.
 */
internal abstract class DispatchedTask<in T>(
    @JvmField
    var resumeMode: Int
) : ScheduledTask() {

    internal abstract fun takeState(): Any?

    internal open fun onCancelled(takeState: Any?, cause: CancellationException) {}

    /**
     * A CompletedExceptionally state yields its cause. Any other state, null included, yields null
     * and counts as success.
     */
    internal open fun cause(state: Any?): Throwable? =
        (state as? CompletedExceptionally)?.cause

    @Suppress("UNCHECKED_CAST")
    internal open fun <T> castResult(state: Any?): T = state as T

    /**
     * If both are null, nothing is reported. If both are set, the afterTask failure is attached to
     * caught as suppressed and caught is reported. Otherwise the single non-null one is reported.
     */
    internal fun handleCoroutineException(caught: Throwable?, finallyException: Throwable?) {
        if (caught == null && finallyException == null) return
        if (caught != null && finallyException != null) {
            MiscUtils.addSuppressed(caught, finallyException)
        }
        val exception = caught ?: finallyException
        val reason = CoroutineException(
            "Fatal exception in coroutines machinery for $this. " +
                    "Please read KDoc to 'handleFatalException' method and report this incident to maintainers",
            exception!!
        )
        ExceptionHandlers.handle(delegate.context, reason)
    }

    @Suppress("UNCHECKED_CAST")
    @OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
    final override fun run() {
        // Read once so the same task context gets afterTask on both the normal and the failing
        // path.
        val taskContextSafe = taskContext
        try {
            val delegate = delegate as DispatchedContinuation<T>
            val continuation = delegate.continuation
            val countOrElement = delegate.value
            val context = continuation.context
            val oldValue = ThreadContext.updateThreadContext(context, countOrElement)
            // An undispatched completion decides whether the thread context is restored here
            val undispatchedCompletion = if (oldValue !== ThreadContext.NO_THREAD_ELEMENTS)
                CoroutineContexts.updateUndispatchedCompletion(continuation, context, oldValue)
            else
                null
            try {
                val continuationContext = continuation.context
                val state = takeState()
                val exception = cause(state)
                // Example: resumeMode 0 or a failed state leaves job null, so cancellation is
                // never checked.
                val job = if (exception == null && (resumeMode == MODE_CANCELLABLE ||
                        resumeMode == MODE_CANCELLABLE_REUSABLE)
                )
                    continuationContext[Job]
                else
                    null
                // A cancelled job beats a successful state: onCancelled receives the state and the
                // continuation resumes with the job's cancellation exception.
                val result: Result<T> = if (job != null && !job.isActive) {
                    val st = job.getCancellationException()
                    onCancelled(state, st)
                    Result.failure(st)
                } else if (exception != null)
                    Result.failure(exception)
                else
                    Result.success(castResult<T>(state))

                continuation.resumeWith(result)
            } finally {
                // The context is always restored without an undispatched completion, and otherwise
                // only when clearThreadContext returns true.
                if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                    ThreadContext.restoreThreadContext(context, oldValue)
                }
            }
        } catch (e: Throwable) {
            // afterTask still runs after a failed resume, and its own failure is caught by
            // runCatching rather than thrown.
            handleCoroutineException(e, runCatching { taskContextSafe.afterTask() }.exceptionOrNull())
            return
        }
        // Even on success, a failure inside afterTask is reported.
        handleCoroutineException(null, runCatching { taskContextSafe.afterTask() }.exceptionOrNull())
    }

    internal abstract val delegate: Continuation<T>
}

/**
 * resumeMode values for which run consults the context's Job.
 */
internal const val MODE_CANCELLABLE = 1
internal const val MODE_CANCELLABLE_REUSABLE = 2
