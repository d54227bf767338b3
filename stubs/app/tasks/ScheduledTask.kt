// Stand-in for kotlinx.coroutines' scheduler task under the name app.tasks.ScheduledTask: a
// Runnable with the context its scheduler tells when it is done (afterTask).
package app.tasks

abstract class ScheduledTask(
    @JvmField var submissionTime: Long = 0L,
    @JvmField var taskContext: TaskContext = TaskContext.NON_BLOCKING
) : Runnable {
    interface TaskContext {
        fun afterTask()

        companion object {
            /** A task that blocks no thread: nothing to do afterwards. */
            val NON_BLOCKING = object : TaskContext {
                override fun afterTask() {}
            }
        }
    }
}
