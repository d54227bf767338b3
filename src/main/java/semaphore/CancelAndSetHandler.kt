/*
 * When invoked, stores the waiter's value into owner through stateUpdater, then resumes owner with
 * that same value.
 */
package semaphore

class CancelAndSetHandler(
    @JvmField val owner: Semaphore, @JvmField val node: Semaphore.Waiter
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        Semaphore.stateUpdater.set(owner, node.value)
        owner.resume(node.value)
    }
}
