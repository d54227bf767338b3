// Stand-in for a library's guarded-work interface (obfuscated in the original): the task it runs.
package app.sync

interface SyncGuard {
    fun interface Task {
        fun execute(): Any?
    }
}
