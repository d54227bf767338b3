// Stand-in for a library's immutable list under the name collection.ItemList: a fixed copy of the
// items it is made from.
package collection;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ItemList<E> extends AbstractList<E> {
    private final List<E> items;

    ItemList(Collection<? extends E> items) {
        this.items = new ArrayList<>(items);
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
