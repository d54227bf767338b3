/*
 * Adapts any Iterable to a Kotlin Sequence by delegating iterator(). A new iterator is requested
 * each time, so the sequence can be walked repeatedly if the Iterable allows it.
 */
package app.collections;

import java.util.Iterator;

import kotlin.sequences.Sequence;

public final class IterableWrapper implements Sequence<Object> {
    public final Iterable source;

    public IterableWrapper(Iterable iterable) {
        this.source = iterable;
    }

    @Override
    public final Iterator<Object> iterator() {
        return this.source.iterator();
    }
}
