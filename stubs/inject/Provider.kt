// Stand-in for the injection provider type under the name inject.Provider.
package inject

interface Provider<out T> {
    fun get(): T
}
