/*
 * Builds a SemaphoreSegment the same way as SegmentAllocator: from id and the previous segment,
 * with 0 as the third argument.
 */
package semaphore

object SegmentFactory : Function2<Long, SemaphoreSegment?, SemaphoreSegment> {
    override fun invoke(id: Long, prev: SemaphoreSegment?): SemaphoreSegment {
        return SemaphoreSegment(id, prev, 0)
    }
}
