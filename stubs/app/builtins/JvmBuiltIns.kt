// Stand-in for kotlin-reflect's JVM built-ins under the name app.builtins.JvmBuiltIns: the
// built-ins module, the module that owns them (document, null until set) and whether the
// additional built-in members are supported (platform).
package app.builtins

class JvmBuiltIns(@JvmField val builtInsModule: Any?) {
    @JvmField
    var document: Any? = null

    @JvmField
    var platform: Boolean = true
}
