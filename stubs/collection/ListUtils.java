// Stand-in for a library's list helpers under the name collection.ListUtils: a builder that
// collects items into an ItemList, and a copy of a list as an ItemList.
package collection;

import java.util.ArrayList;
import java.util.Collection;

public final class ListUtils {
    private ListUtils() {}

    public static <E> ItemList<E> copyOf(Collection<? extends E> items) {
        return new ItemList<>(items);
    }

    public static final class Builder<E> extends ArrayList<E> {
        public ItemList<E> build() {
            return new ItemList<>(this);
        }
    }
}
