/*
 * Maps a source sequence lazily. Each iterator call starts a fresh pass over the source. Each next
 * pulls one source element and applies transformer, while hasNext just asks the source.
 */
package sequence

public class TransformingSequence<T, R> (
    private val source: Sequence<T>,
    private val transformer: (T) -> R
) : Sequence<R> {

    override fun iterator(): Iterator<R> = TransformingIterator()

    private inner class TransformingIterator : Iterator<R> {
        val sourceIterator: Iterator<T> = source.iterator()

        // Calls transformer once per next and caches nothing.
        override fun next(): R {
            return transformer(sourceIterator.next())
        }

        override fun hasNext(): Boolean {
            return sourceIterator.hasNext()
        }
    }

}
