// Stand-ins for the standard library's internal sequence classes, which sequence/SequencesKt calls
// under the package sequence (the library's own are internal to it).
package sequence

/** The elements of sequence whose predicate result equals sendWhen. */
class FilteringSequence<T>(
    private val sequence: Sequence<T>,
    private val sendWhen: Boolean = true,
    private val predicate: (T) -> Boolean
) : Sequence<T> {
    override fun iterator(): Iterator<T> = iterator {
        for (item in sequence) if (predicate(item) == sendWhen) yield(item)
    }
}

/** The elements of each transformed element of sequence, in order. */
class FlatteningSequence<T, R, E>(
    private val sequence: Sequence<T>,
    private val transformer: (T) -> R,
    private val toIterator: (R) -> Iterator<E>
) : Sequence<E> {
    override fun iterator(): Iterator<E> = iterator {
        for (item in sequence) yieldAll(toIterator(transformer(item)))
    }
}
