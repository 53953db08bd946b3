// Stands in for androidx.datastore's DataStore under the obfuscated name the code uses (e2.j):
// the stand-in DataStore with its updateData also reachable as `a`. `of` hands a store made by
// DataStoreFactory on under this name.
package e2

import androidx.datastore.core.DataStore
import kotlinx.coroutines.flow.Flow

interface j<T> : DataStore<T> {
    suspend fun a(transform: suspend (t: T) -> T): T = updateData(transform)

    companion object {
        fun <T> of(store: DataStore<T>): j<T> = store as? j<T> ?: object : j<T> {
            override val data: Flow<T> get() = store.data

            override suspend fun updateData(transform: suspend (t: T) -> T): T = store.updateData(transform)
        }
    }
}
