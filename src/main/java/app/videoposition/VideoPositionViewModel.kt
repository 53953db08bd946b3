/*
 * Reads and writes a per-product playback position as a long setting. The key is the id followed
 * by "position", so id 42 uses 42position.
 */
package app.videoposition

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.prefs.sync.LongSettingReader as SettingsDataStore
import app.prefs.sync.dataStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VideoPositionViewModel(private val videoDataRepository: SettingsDataStore, private val ioDispatcher: CoroutineDispatcher): ViewModel(){

    /**
     * A null id returns 0 without reading, and a missing stored value also gives 0. The read runs
     * on the injected dispatcher.
     */
    suspend fun loadPosition(productId: String?): Long {
        productId ?: return 0
        var position = 0L
        withContext(ioDispatcher) {
            position = videoDataRepository.readLongSetting("${productId}position") ?: 0
        }
        return position
    }

    fun savePosition(productId: String?, position: Long) {
        // The write runs in viewModelScope and is not awaited, so it is cancelled if the ViewModel
        // is cleared before it finishes.
        viewModelScope.launch {
            val key = longPreferencesKey("${productId}position")
            videoDataRepository.context.dataStore.edit { preferences ->
                preferences[key] = position
            }
        }
    }

    /** Saves [position] as where the media [mediaId] was left (the content page's name for it). */
    fun saveMedia(mediaId: String?, position: Long) = savePosition(mediaId, position)
}
