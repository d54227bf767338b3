// Stand-ins for kotlinx.coroutines internals under their obfuscated names, with the members the
// code calls; public kotlinx.coroutines API does the work where there is one.
package fb

import kotlinx.coroutines.ThreadContextElement
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.CoroutineContext

/** A node of a lock-free linked list; a updates its next node. */
open class b_2 {
    @Volatile
    @JvmField
    var next: Any? = null

    companion object {
        @JvmField
        val a: AtomicReferenceFieldUpdater<b_2, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(b_2::class.java, Any::class.java, "next")
    }
}

/** A segment of such a list: its id c, whether it was removed (c()), and d() to unlink it. */
abstract class s_2<S : s_2<S>>(@JvmField val c: Long) : b_2() {
    abstract fun c(): Boolean

    abstract fun d()
}

/** A continuation dispatched on another: e is the wrapped one, g its thread context state. */
open class f_2<T>(@JvmField val e: o8.d_2<T>, @JvmField val g: Any?) : o8.d_2<T> {
    override val context: CoroutineContext get() = e.context

    override fun resumeWith(result: Any?) = e.resumeWith(result)
}

/** Thread context elements of a coroutine context: b sets them up, a restores them. */
object v_2 {
    /** The state when the context holds no thread context element. */
    @JvmField
    val a_5 = d4.g_2("NO_THREAD_ELEMENTS", 4)

    /**
     * countOrElement is ignored here and the whole context is always folded; kotlinx.coroutines
     * reads a zero count as no elements and, for a single element, returns that element's own
     * state.
     */
    @JvmStatic
    fun b(context: CoroutineContext, countOrElement: Any?): Any? {
        val states = context.fold(ArrayList<Pair<ThreadContextElement<Any?>, Any?>>()) { acc, element ->
            if (element is ThreadContextElement<*>) {
                @Suppress("UNCHECKED_CAST")
                val threadElement = element as ThreadContextElement<Any?>
                acc.add(threadElement to threadElement.updateThreadContext(context))
            }
            acc
        }
        return if (states.isEmpty()) a_5 else states
    }

    @JvmStatic
    fun a(context: CoroutineContext, oldState: Any?) {
        if (oldState === a_5) return
        @Suppress("UNCHECKED_CAST")
        (oldState as List<Pair<ThreadContextElement<Any?>, Any?>>).asReversed().forEach { (element, state) ->
            element.restoreThreadContext(context, state)
        }
    }
}
