package sequence

/**
 * Returns a sequence of the results of [transform] applied to each element, leaving out `null` results.
 */
public fun <T, R> Sequence<T>.mapNotNull(transform: (T) -> R): Sequence<R> =
    FilteringSequence(TransformingSequence(this, transform), false) { it == null }

/**
 * Returns a sequence of all elements of [sequence] followed by [element].
 */
public fun <T : Any> plus (sequence : Sequence<T>, element : T) : Sequence<T>{
    // Lazy: all elements of sequence come first, then element, and sequence is iterated again on each new pass.
    return kotlin.sequences.sequenceOf(sequence , kotlin.sequences.sequenceOf(element)).flatten()
}

/**
 * Returns the first element of this sequence, or `null` if the sequence is empty.
 */
public fun <T> Sequence<T>.firstOrNull(): T? {
    // Only the first element is pulled, so a sequence that can be iterated only once is used up by
    // this call.
    val iterator = iterator()
    if (!iterator.hasNext())
        return null
    return iterator.next()
}

/**
 * Returns a single sequence of all elements from results of [transform] function being invoked on each element of original sequence.
 */
public fun <T, R> Sequence<T>.flatMap(transform: (T) -> Sequence<R>): Sequence<R> =
    FlatteningSequence(this, transform) { it.iterator() }


/**
 * Appends all elements to the given [destination] collection.
 *
 * The operation is _terminal_.
 */
public inline fun <T, C : MutableCollection<in T>> Sequence<T>.toCollection(destination: C): C {
    // Iterates to the end, so an endless sequence never returns.
    for (item in this) {
        destination.add(item)
    }
    return destination
}

/**
 * Returns a [MutableList] filled with all elements of this sequence.
 *
 * The operation is _terminal_.
 */
public inline fun <T> Sequence<T>.toMutableList(): MutableList<T> = toCollection(ArrayList<T>())

/**
 * Lazy: transform runs again for each element on every iteration.
 */
public fun <T, R> Sequence<T>.map(transform: (T) -> R): Sequence<R> = TransformingSequence (this, transform)

public fun <T> Sequence<T>.filter(predicate: (T) -> Boolean): Sequence<T> = FilteringSequence(this, true, predicate)
