// Stands in for the first-commit app/datastore/DataStoreDelegate.kt while it stays on left-out.txt (drop
// this when that file comes in): the store's file name app.dispatch6.DeferredAction reads.
package app.datastore

class DataStoreDelegate(val name: String)
