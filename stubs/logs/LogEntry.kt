// Stand-in for App Center's log under the name logs.LogEntry: tag is the object it was sent for.
package logs

open class LogEntry {
    @JvmField
    var tag: Any? = null
}
