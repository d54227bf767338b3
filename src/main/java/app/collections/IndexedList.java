/*
 * List base that routes size() and remove(int) to the abstract count() and removeAt(int). Both
 * bridges are final, so subclasses customise only that abstract pair.
 */
package app.collections;

import app.markers.Marker;

import java.util.AbstractList;
import java.util.List;

public abstract class IndexedList<E> extends AbstractList<E> implements List<E>, Marker {
    public abstract int count();

    public abstract E removeAt(int index);

    @Override
    public final E remove(int index) {
        return removeAt(index);
    }

    @Override
    public final int size() {
        return count();
    }
}
