/*
 * Callback that ignores its throwable argument and calls cleanup on the held segment.
 */
package semaphore

class CancelSegmentHandler(@JvmField val target: Segment) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        target.cleanup()
    }
}
