// Stand-in for kotlin-reflect's graph search under the name traversal.GraphSearch: the neighbours
// of a node, and a handler told of each node that gives the search's result.
package traversal

object GraphSearch {
    interface Neighbors<N> {
        fun neighbors(current: N): Iterable<*>
    }

    abstract class NodeHandler<N, R> {
        /** Whether the search goes on into current's neighbours. */
        open fun beforeChildren(first: N): Boolean = true

        abstract fun result(): R
    }
}
