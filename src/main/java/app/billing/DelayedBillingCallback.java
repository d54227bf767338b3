/*
 * Runnable that, when run, asks the pending handler to schedule the stored purchase list after a
 * fixed delay.
 */
package app.billing;

import java.util.List;

public final class DelayedBillingCallback implements Runnable {
    public final long delayMillis;
    public final List list;
    public final PurchaseRepository.UpdateDispatcher.PendingHandler listener;

    public DelayedBillingCallback(PurchaseRepository.UpdateDispatcher.PendingHandler pendingHandler, List list) {
        this.listener = pendingHandler;
        this.list = list;
        // The delay is always one second; the constructor takes no delay argument.
        this.delayMillis = 1000L;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.listener.schedulePurchases(this.delayMillis, this.list);
    }
}
