/*
 * Iterable that pairs each element with its position, as Kotlin IndexedValue items.
 */
package app.collections;

import app.markers.Marker;

import java.util.Iterator;

import kotlin.collections.IndexedValue;
import kotlin.jvm.functions.Function0;

public final class IndexingIterable<T> implements Iterable<IndexedValue<T>>, Marker {
    public final Function0<Iterator<T>> producer;

    public IndexingIterable(Function0<? extends Iterator<? extends T>> producer) {
        this.producer = (Function0<Iterator<T>>) producer;
    }

    @Override
    public final Iterator<IndexedValue<T>> iterator() {
        // The producer is invoked on every call, so each iteration starts from a fresh underlying
        // iterator.
        return new IndexingIterator<>(this.producer.invoke());
    }
}
