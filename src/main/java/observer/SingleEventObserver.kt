/*
 * Gates delivery on event.valueSet: compareAndSet clears the flag atomically, so only the first
 * observer that sees a new value receives it.
 */
package observer

import androidx.lifecycle.Observer
import com.ixletra.whatsappweb.billing.java.com.billing.pay.livedata.SingleMediatorLiveEvent

/** Passes each value set on event to observer once: a re-delivery (as on rotation) is dropped. */
class SingleEventObserver<T>(private val event: SingleMediatorLiveEvent<T>, private val observer: Observer<in T>) :
    Observer<T> {
    override fun onChanged(value: T) {
        if (event.valueSet.compareAndSet(true, false)) {
            observer.onChanged(value)
        }
    }
}
