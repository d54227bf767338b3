// Stand-in for the standard library's indexing iterator under the name app.collections.IndexingIterator:
// each element of iterator with its position, from 0.
package app.collections;

import java.util.Iterator;

import kotlin.collections.IndexedValue;

public final class IndexingIterator<T> implements Iterator<IndexedValue<T>> {
    private final Iterator<? extends T> iterator;
    private int index;

    public IndexingIterator(Iterator<? extends T> iterator) {
        this.iterator = iterator;
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public IndexedValue<T> next() {
        // Past Int.MAX_VALUE the index wraps to negative here; Kotlin's iterator throws
        // ArithmeticException instead.
        return new IndexedValue<>(index++, iterator.next());
    }
}
