/*
 * Builds a new SemaphoreSegment from an index and an optional previous segment, always passing 0
 * as the third argument.
 */
package semaphore

object SegmentAllocator : Function2<Long, SemaphoreSegment?, SemaphoreSegment> {
    override fun invoke(index: Long, prev: SemaphoreSegment?): SemaphoreSegment {
        return SemaphoreSegment(index, prev, 0)
    }
}
