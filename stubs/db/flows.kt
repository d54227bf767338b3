// Stand-in for kotlinx.coroutines' subscribed flow collector under its obfuscated name (the other
// db.* pieces are in the tree).
package db

/** A collector that runs action once subscribed (a), then its own collector's. */
class m_2<T>(@JvmField val collector: d_2<T>, private val action: suspend (d_2<T>) -> Unit) : d_2<T> {
    override suspend fun emit(value: T) = collector.emit(value)

    suspend fun a() {
        action(collector)
        if (collector is m_2<*>) collector.a()
    }
}
