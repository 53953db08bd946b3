// Stand-in for Jetpack Glance's GlanceState (androidx.glance.state) under the name app.storage's
// suspended calls (ResolveContinuation, LoadContinuation, SyncContinuation, ProcessContinuation) resume:
// one DataStore per file key, made by its definition and kept under a lock; resolve is getDataStore,
// sync getValue, process updateValue and load deleteStore.
package app.storage

import android.content.Context
import androidx.datastore.core.DataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.withLock
import locking.SuspendGuard

object ErrorInfo {
    private val mutex = SuspendGuard()
    private val dataStores = mutableMapOf<String, DataStore<*>>()

    /** The store of [fileKey] (made by [definition] on first use, then the same one). */
    suspend fun resolve(context: Context, definition: ChannelConfig, fileKey: String): DataStore<Any?> =
        mutex.withLock {
            @Suppress("UNCHECKED_CAST")
            dataStores.getOrPut(fileKey) { definition.readContent(context, fileKey) as DataStore<*> } as DataStore<Any?>
        }

    /** The current state of [fileKey]. */
    suspend fun sync(context: Context, definition: ChannelConfig, fileKey: String): Any? =
        resolve(context, definition, fileKey).data.first()

    /** Updates the state of [fileKey] with [updateBlock] and gives the new state. */
    suspend fun process(
        context: Context,
        definition: ChannelConfig,
        fileKey: String,
        updateBlock: suspend (Any?) -> Any?,
    ): Any? = resolve(context, definition, fileKey).updateData { updateBlock(it) }

    /** Forgets the store of [fileKey] and deletes its file. */
    suspend fun load(context: Context, definition: ChannelConfig, fileKey: String) {
        mutex.withLock {
            dataStores.remove(fileKey)
            definition.resolveFile(context, fileKey).delete()
        }
    }
}
