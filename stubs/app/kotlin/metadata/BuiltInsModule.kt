// Stand-in for kotlin-reflect's JVM built-ins setup under the name app.kotlin.metadata.BuiltInsModule:
// the built-ins module, its storage, and the lazy getters of the owner module and of whether the
// additional built-in members are supported.
package app.kotlin.metadata

class BuiltInsModule(
    val module: Any?,
    val storageManager: storage.StorageManager,
    val ownerModule: () -> Any,
    val isAdditionalBuiltInsFeatureSupported: () -> Any
)
