// Stand-ins for App Center's common schema log under the names schema.*: its extensions.
package schema

import logs.LogEntry

class SchemaExtension

class Extensions {
    @JvmField
    var extension: SchemaExtension? = null
}

open class SchemaLog : LogEntry() {
    @JvmField
    val extensions = Extensions()
}
