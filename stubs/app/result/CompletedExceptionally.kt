// Stand-in for kotlinx.coroutines' failed state under the name app.result.CompletedExceptionally.
package app.result

/**
 * Holds only the cause; kotlinx.coroutines' class also tracks whether the failure was handled.
 */
open class CompletedExceptionally(@JvmField val cause: Throwable)
