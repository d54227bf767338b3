/*
 * When invoked, ignores the cause and resumes owner with the waiter's value.
 */
package semaphore

class CancelAction(
    @JvmField val owner: Semaphore, @JvmField val node: Semaphore.Waiter
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        owner.resume(node.value)
    }
}
