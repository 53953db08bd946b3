// Stands in for the merged no-op class the code builds with kind 23 for the selection library's
// defaults (StorageStrategy.createLongStorage()'s key type); only that kind is used.
package app.defaults

class DefaultDelegate(@JvmField val kind: Int)
