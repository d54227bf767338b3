/*
 * Holds a fixed value; each invocation ignores the cause and resumes owner with it.
 */
package semaphore

class CancelValueHandler(@JvmField val owner: Semaphore, @JvmField val value: Any?) :
    (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        owner.resume(value)
    }
}
