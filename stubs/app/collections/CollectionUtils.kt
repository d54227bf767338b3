// Stand-in for the standard library's collection helpers under the name app.collections.CollectionUtils.
package app.collections

object CollectionUtils {
    /** The first element, or null when there is none. */
    fun <T> firstOrNull(elements: Iterable<T>): T? = elements.firstOrNull()
}
