package app.collections;

import java.util.Iterator;

/**
 * Immutable singly-linked list with O(1) prepend and O(1) size/empty checks.
 * Supports duplicate elements (unlike a set).
 */
public final class ConsList<E> implements Iterable<E> {

    public static final ConsList<Object> EMPTY = new ConsList<>();

    public final int size;
    public final E head;
    public final ConsList<E> tail;

    /**
     * The empty list has null head and tail; methods check size before reading tail, so they never
     * follow it.
     */
    public ConsList() {
        size = 0;
        head = null;
        tail = null;
    }

    public ConsList(E head, ConsList<E> tail) {
        this.head = head;
        this.tail = tail;
        // size is taken from tail, so tail must not be null; a null tail throws
        // NullPointerException.
        size = tail.size + 1;
    }

    /**
     * Returns a new list with the first occurrence of {@code o} removed.
     * Returns {@code this} (the same instance) if {@code o} is not found,
     * which lets callers detect "not found" via identity comparison.
     */
    public final ConsList<E> remove(Object o) {
        if (size == 0)
            return this;
        E elem = head;
        // Calls head.equals(o), so elements must be non-null in a non-empty list.
        if (elem.equals(o))
            return tail;
        ConsList<E> newTail = tail.remove(o);
        if (newTail == tail)
            return this; // not found
        // Only the nodes before the removed element are copied; everything after it is shared with
        // this list.
        return new ConsList<>(elem, newTail);
    }

    @Override
    public Iterator<E> iterator() {
        return new ConsIterator<>(this);
    }

    /**
     * Returns the tail sub-list starting at {@code index}.
     * index=0 returns {@code this}; index=size returns an empty list.
     */
    public final ConsList<E> nodeAt(int index) {
        // index equal to size is allowed and yields the empty terminal node.
        if (index < 0 || index > size)
            throw new IndexOutOfBoundsException();
        if (index == 0)
            return this;
        return tail.nodeAt(index - 1);
    }

    public static final class ConsIterator<E> implements Iterator<E> {
        public ConsList<E> node;

        public ConsIterator(ConsList<E> start) {
            this.node = start;
        }

        @Override
        public boolean hasNext() {
            // Checks size, since the empty node's head and tail are null.
            return node.size > 0;
        }

        @Override
        public E next() {
            ConsList<E> current = node;
            E v = current.head;
            node = current.tail;
            return v;
        }

        @Override
        public void remove() {
            // Lists are immutable, so removal through the iterator is refused.
            throw new UnsupportedOperationException();
        }
    }
}
