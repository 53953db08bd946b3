// Stands in for kotlin-reflect's LockBasedStorageManager (the default StorageManager) under the
// name app.util2.AppUtils casts to.
package app.storage

open class DefaultStorageManager(val debugText: String = "<unknown creating class>") : StorageManager
