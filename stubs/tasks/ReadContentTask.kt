// Stands in for Jetpack Glance's merged suspend block (kind 1: PreferencesGlanceStateDefinition's
// getDataStore) under the name tasks.ReadContentTask that app.storage.DefaultStorageLocator runs
// blocking: the preferences DataStore kept in the file of [path].
package tasks

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import kotlinx.coroutines.CoroutineScope

class ReadContentTask(
    @JvmField val context: Context,
    @JvmField val path: String,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        1 -> PreferenceDataStoreFactory.create { context.preferencesDataStoreFile(path) }
        else -> throw UnsupportedOperationException("ReadContentTask kind $kind")
    }
}
