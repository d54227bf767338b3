// Stand-ins for kotlin-reflect's lazy value storage under the names storage.*.
package storage

interface StorageManager

open class DefaultStorageManager : StorageManager
