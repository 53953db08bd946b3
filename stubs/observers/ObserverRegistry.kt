// Stand-in for Compose's SnapshotStateObserver (runtime.snapshots): observed scopes whose changed
// values are sent to their onChanged callbacks, under a lock, one pass at a time.
package observers

class ObserverRegistry(@JvmField val observers: vectors.ObjectVector) {
    @JvmField
    val lock = Any()

    @JvmField
    var isNotifying = false

    companion object {
        /** True while some observer still holds changed values. */
        @JvmStatic
        fun hasPending(registry: ObserverRegistry): Boolean = synchronized(registry.lock) {
            (0 until registry.observers.size).any {
                (registry.observers.content[it] as observation.AroundLatLng).changedValues.isNotEmpty()
            }
        }
    }
}
