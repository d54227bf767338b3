// Stand-ins for kotlinx.coroutines' flow internals under their obfuscated names.
package eb

import kotlin.coroutines.CoroutineContext

/** A flow run through a channel: its context, channel capacity and overflow mode. */
open class e_2<T>(
    @JvmField val context: CoroutineContext,
    @JvmField val capacity: Int,
    @JvmField val onBufferOverflow: Int
) {
    /**
     * Lists every property, while kotlinx.coroutines' channel flow leaves out those still at their
     * defaults.
     */
    override fun toString() =
        "${javaClass.simpleName}[context=$context, capacity=$capacity, onBufferOverflow=$onBufferOverflow]"
}

/** A slot of a shared flow's collectors; a takes it for a collector of flow when it is free. */
abstract class b_2 {
    abstract fun a(flow: Any?): Boolean
}

/** A collector that checks where it emits. */
interface i_2
