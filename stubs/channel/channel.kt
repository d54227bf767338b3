// Stand-ins for App Center's log channel under the names channel.*, as the app's build named it:
// a channel's listeners are told (onLog) of each log it takes.
package channel

import logs.LogEntry

interface LogChannel

open class DefaultLogChannel : LogChannel {
    @JvmField
    val listeners: MutableCollection<LogChannelListener> = java.util.concurrent.CopyOnWriteArrayList()
}

abstract class LogChannelListener {
    abstract fun onLog(log: LogEntry)
}
