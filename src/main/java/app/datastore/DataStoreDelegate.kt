/*
 * Acts as a property delegate on a Context that creates a DataStore on first read and returns the
 * same instance afterwards. The store is built from the serializer, the migrations produced for
 * the application context and the given scope.
 */
package app.datastore

import android.content.Context
import app.bridge.TypedHolder
import app.deeplink3.ImageCache
import coroutines.CoroutineScope
import store.DataStore
import store.DataStoreFactory
import java.io.File

class DataStoreDelegate(
    val name: String,
    private val serializer: TypedHolder?,
    private val produceMigrations: (Context) -> List<*>,
    private val scope: CoroutineScope
) {
    @Volatile
    private var cachedDataStore: DataStore? = null
    private val lock = Any()

    operator fun getValue(thisRef: Context, property: ImageCache): DataStore {
        // Double-checked locking over the volatile field lets concurrent first reads create only
        // one store.
        return cachedDataStore ?: synchronized(lock) {
            cachedDataStore ?: run {
                val applicationContext = thisRef.applicationContext
                DataStoreFactory.create(
                    serializer = serializer,
                    produceMigrations = produceMigrations(applicationContext),
                    scope = scope,
                    produceFile = { getLocation(applicationContext) }
                ).also { cachedDataStore = it }
            }
        }
    }

    /**
     * A delegate named "settings" keeps its data in filesDir/datastore/settings.pb.
     */
    private fun getLocation(applicationContext: Context): File =
        File(applicationContext.filesDir, "datastore/${this.name}.pb")
}
