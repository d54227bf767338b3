/*
 * Set base whose final size() forwards to the abstract count(), so subclasses report their size
 * only through count.
 */
package app.collections;

import app.markers.SetMarker;

import java.util.AbstractSet;
import java.util.Set;

public abstract class IndexedSet<E> extends AbstractSet<E> implements Set<E>, SetMarker {
    public abstract int count();

    @Override
    public final int size() {
        return count();
    }
}
