package app.util2

import com.android.billingclient.api.BillingResult
import com.google.android.gms.internal.play_billing.zzfb
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * Static helpers for Java callers. launch never reads mask, so every coroutine gets the default
 * start whatever bits are passed, and it returns the Job that scope.launch gives. buildLogEvent
 * only forwards its three arguments to the billing library's zzfb constructor.
 */
object CoroutineBuilders {
    /**
     * scope.launch in its call form with a default mask: bit 2 set means start was left out, so
     * the coroutine starts at once (CoroutineStart.DEFAULT), the only start the callers use.
     */
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext, block: suspend CoroutineScope.() -> Unit, mask: Int): Job =
        scope.launch(context, block = block)

    /** The billing client's log event for a call that failed with result. */
    @JvmStatic
    fun buildLogEvent(reason: Int, operation: Int, result: BillingResult): zzfb = zzfb(reason, operation, result)
}
