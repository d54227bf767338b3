/*
 * Builds a BuiltInsModule when invoked, handing it the storage manager and getters that read the
 * container's document and platform on demand.
 */
package app.builtins

import app.kotlin.metadata.BuiltInsModule
import storage.DefaultStorageManager
import storage.StorageManager

class BuiltInsModuleProvider(
    val container: JvmBuiltIns, storageManager: DefaultStorageManager
): Function0<Any> {
    val storageManager: StorageManager = storageManager

    override fun invoke(): Any = BuiltInsModule(
        container.builtInsModule,
        storageManager,
        JvmBuiltInsGetter(this),
        JvmPlatformGetter(this)
    )
}
