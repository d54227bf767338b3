/*
 * Holds one result that is set once, with a latch that other threads can wait on. The first
 * setResult stores the value, opens the latch and hands any registered callbacks to
 * ThreadUtils.execute, which runs them and then clears the collection; later calls change nothing.
 */
package future;

import util.ThreadUtils;

import java.util.Collection;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class ResultHolder<T> {
    public T result;
    public final CountDownLatch latch = new CountDownLatch(1);
    /**
     * Null means no callbacks are registered; it is set back to null once they have run.
     */
    public Collection<ResultCallback<T>> callbacks;

    public final synchronized void setResult(final T result) {
        boolean await;
        while (true) {
            try {
                // A zero timeout only polls: true means the latch is already open, so a result was
                // set earlier; interrupts are retried so the check always finishes.
                await = this.latch.await(0, TimeUnit.MILLISECONDS);
                break;
            } catch (InterruptedException ex) {
                continue;
            }
        }
        // Only the first result is stored; once the latch is open later calls are ignored.
        if (!await) {
            this.result = result;
            this.latch.countDown();
            if (this.callbacks != null) {
                ThreadUtils.execute(new Runnable() {
                    @Override
                    public final void run() {
                        for (ResultCallback<T> resultCallback : ResultHolder.this.callbacks) {
                            resultCallback.onResult();
                        }
                        // Cleared inside the task after the loop, so each callback runs once.
                        ResultHolder.this.callbacks = null;
                    }
                });
            }
        }
    }
}
