// Stand-ins for the coroutine library's semaphore internals under the names semaphore.*: the
// served kotlinx.coroutines Semaphore counts the permits.
package semaphore

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/** A semaphore: resume gives a permit back and records the value it was resumed with. */
class Semaphore(permits: Int) {
    @Volatile
    @JvmField
    var state: Any? = null

    @JvmField
    val permits = kotlinx.coroutines.sync.Semaphore(permits)

    /** A suspended acquirer and the value it holds. */
    class Waiter(@JvmField val value: Any?)

    fun resume(value: Any?) {
        state = value
        permits.release()
    }

    companion object {
        @JvmField
        val stateUpdater: AtomicReferenceFieldUpdater<Semaphore, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(Semaphore::class.java, Any::class.java, "state")
    }
}

/** A node of a doubly linked list of segments; cleanup unlinks it. */
abstract class Segment(@JvmField val id: Long, @JvmField var prev: Segment?) {
    @JvmField
    var next: Segment? = null

    init {
        prev?.next = this
    }

    fun cleanup() {
        prev?.next = next
        next?.prev = prev
        prev = null
        next = null
    }
}

/** A segment of waiter slots; pointers counts the references to it. */
class SemaphoreSegment(id: Long, prev: SemaphoreSegment?, @JvmField var pointers: Int) : Segment(id, prev) {
    @JvmField
    val slots = java.util.concurrent.atomic.AtomicReferenceArray<Any?>(SEGMENT_SIZE)

    companion object {
        const val SEGMENT_SIZE = 16
    }
}
