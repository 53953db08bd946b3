// Stands in for kotlin-reflect's StorageManager (the memoizing storage interface) under the name
// the code imports it by (app.util2.AppUtils, app.dispatch6.DeferredAction).
package app.storage

interface StorageManager
