/*
 * Holds one slot state. a() claims the slot by storing DialogHelpers.allocatedState when the state
 * is null and reports whether it did. b() releases it by resetting the state to null, so a later
 * a() succeeds again.
 */
package db;

import app.util3.DialogHelpers;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class k_2 extends eb.b_2 {
    /**
     * newUpdater requires a volatile Object field named _state; renaming or retyping that field
     * makes class initialization fail.
     */
    public static final AtomicReferenceFieldUpdater a = AtomicReferenceFieldUpdater.newUpdater(k_2.class, Object.class,
            "_state");
    private volatile Object _state;

    @Override
    public final boolean a(Object flow) {
        AtomicReferenceFieldUpdater updater = k_2.a;
        boolean allocated;
        if (updater.get(this) != null) {
            allocated = false;
        } else {
            updater.set(this, DialogHelpers.allocatedState);
            allocated = true;
        }
        return allocated;
    }

    public final void b(j_2 flow) {
        a.set(this, null);
    }
}
