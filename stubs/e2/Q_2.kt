// Stands in for androidx.datastore's DataStoreImpl under the obfuscated names the code uses:
// e2.Q_2 is the store (h its in-memory cache, whose l() is the current state; e(store, requireLock)
// is readDataAndUpdateCache, reading the file again into the cache); e2.b0_2, the Final state, is in States.kt.
package e2

import androidx.datastore.core.Data
import androidx.datastore.core.ReadException
import androidx.datastore.core.State
import androidx.datastore.core.UnInitialized
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class Q_2<T>(private val readData: suspend () -> T) {
    @JvmField
    val h = Cache<T>()

    private val lock = Mutex()

    class Cache<T> {
        @Suppress("UNCHECKED_CAST")
        @Volatile
        private var state: State<T> = UnInitialized as State<T>

        fun l(): State<T> = state

        fun set(newState: State<T>) {
            state = newState
        }
    }

    private suspend fun readAndUpdate() {
        val version = h.l().version + 1
        try {
            val value = readData()
            h.set(Data(value, value.hashCode(), version))
        } catch (e: Throwable) {
            h.set(ReadException(e, version))
        }
    }

    companion object {
        suspend fun e(store: Q_2<*>, requireLock: Boolean) {
            if (requireLock) store.lock.withLock { store.readAndUpdate() } else store.readAndUpdate()
        }
    }
}
