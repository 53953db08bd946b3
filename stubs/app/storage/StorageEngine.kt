// Stand-in for DataStore's DataStoreImpl as its InitDataStore uses it (app.storage): the
// coordinator's lock, reading the state and the cached state it updates.
package app.storage

interface StateCache {
    fun tryUpdate(state: Any?)
}

interface StorageCoordinator {
    suspend fun lock(block: InitLockBlock): Any?
}

/** The block run under the coordinator's lock: reads the state for [owner]'s init tasks. */
class InitLockBlock(@JvmField val engine: StorageEngine, @JvmField val owner: Any?, @JvmField val continuation: Any?)

abstract class StorageEngine {
    abstract val cache: StateCache

    abstract fun coordinator(): StorageCoordinator

    abstract suspend fun readState(requireLock: Boolean): Any?

    companion object {
        @JvmStatic
        suspend fun readState(engine: StorageEngine, requireLock: Boolean): Any? = engine.readState(requireLock)
    }
}
