// Stand-in for androidx.collection's DELETED marker (a removed slot of a sparse array) under the name
// app.coordinator.TypedHolder uses.
package app.collections

object ArraySentinels {
    @JvmField
    val DELETED: Any = Any()
}
