/*
 * Presents an ArrayList in reverse order without copying it. add mirrors each position itself,
 * while get, set and removeAt pass the index through IndexHelpers.checkIndex before touching the
 * backing list. Reads and writes go straight to that list, so changes made through either side
 * show in both.
 */
package app.collections;

import java.util.ArrayList;
import java.util.List;

import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

public final class ReversedList<T> extends IndexedList<T> {
    public final List<T> backing;

    /**
     * Takes a raw ArrayList, so element types are not checked when it is wrapped.
     */
    public ReversedList(ArrayList backing) {
        this.backing = backing;
    }

    @Override
    public final void add(int i, T t) {
        // With three elements, add(0, x) stores x at backing index 3 and add(3, x) stores it at
        // index 0.
        IntProgression intProgression = new IntRange(0, count());
        // Insertion accepts any position from 0 to count() inclusive, including one past the last
        // element.
        if (!(i >= 0 && i <= intProgression.getLast())) {
            StringBuilder message = androidx.browser.browseractions.a_2.g("Position index ", i, " must be in range [");
            message.append(new IntRange(0, count()));
            message.append("].");
            throw new IndexOutOfBoundsException(message.toString());
        }
        // Positions are mirrored onto the backing list
        backing.add(count() - i, t);
    }

    @Override
    public final void clear() {
        // Empties the caller's list as well, since it is shared.
        backing.clear();
    }

    @Override
    public final T get(int i) {
        return backing.get(IndexHelpers.checkIndex(i, this));
    }


    @Override
    public final int count() {
        // The size is always the backing list's size; no separate count is kept.
        return backing.size();
    }

    @Override
    public final T removeAt(int i) {
        return backing.remove(IndexHelpers.checkIndex(i, this));
    }

    @Override
    public final T set(int i, T obj) {
        return backing.set(IndexHelpers.checkIndex(i, this), obj);
    }
}
