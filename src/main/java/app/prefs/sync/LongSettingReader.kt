/*
 * Reads one long setting once from the shared dataStore, giving 0 when the key was never saved.
 */
package app.prefs.sync

import android.content.Context
import androidx.datastore.preferences.core.longPreferencesKey
import kotlinx.coroutines.flow.first

class LongSettingReader(
    val context: Context,
) {

    suspend fun readLongSetting(key: String): Long {
        val preferenceKey = longPreferencesKey(key)
        return context
            .dataStore
            .data
            .first()[preferenceKey] ?: 0L
    }
}
