// A shared lambda class (f_2): kind 8 connects the PurchaseRepository's billing client, kind 5
// releases the media player's analytics collector.
package androidx.activity;

import app.billing.PurchaseRepository;

/**
 * One Runnable class serves several call sites: kind picks the action and fixes the type that
 * target is cast to when run.
 */
public final class f_2 implements Runnable {
    private final Object target;
    private final int kind;

    public f_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The kind is checked on every run, so a target of the wrong type for its kind fails with
        // ClassCastException only then.
        switch (kind) {
            case 8:
                ((PurchaseRepository) target).connect();
                return;
            case 5:
                // The media player's release: its analytics collector drops its events.
                ((i2.x0_2.Collector) target).release();
                return;
            default:
                // The constructor does not check kind; an unknown kind throws here, on the thread
                // that runs the task.
                throw new IllegalStateException("kind " + kind);
        }
    }
}
