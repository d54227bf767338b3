// Stand-in for the dependency injection factory of the transport library under the name di.Factory.
package di

interface Factory {
    fun get(): Any?
}
