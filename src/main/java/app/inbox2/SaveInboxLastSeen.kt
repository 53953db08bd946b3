/*
 * Writes the given timestamp into the settings data store as the inbox last-seen value. It uses a
 * fixed long key, so each save replaces the previous one.
 */
package app.inbox2

import androidx.datastore.preferences.core.longPreferencesKey
import app.prefs.sync.SetLongPreferenceAction
import androidx.datastore.preferences.core.edit

class SaveInboxLastSeen(
    private val inboxViewModel: InboxViewModel,
    private val timestamp: Long
) {
    suspend operator fun invoke() {
        val repository = inboxViewModel.userDataStoreRepository
        val key = longPreferencesKey("inboxMeLastSeen")
        repository.dataStore.edit(SetLongPreferenceAction(key, timestamp, null) as suspend (androidx.datastore.preferences.core.MutablePreferences) -> Unit)
    }
}
