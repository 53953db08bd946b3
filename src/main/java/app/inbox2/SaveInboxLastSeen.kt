package app.inbox2

import app.prefs.createLabelKey
import app.prefs.sync.SetLongPreferenceAction
import app.ui.shared.updateState

class SaveInboxLastSeen(
    private val inboxViewModel: InboxViewModel,
    private val timestamp: Long
) {
    suspend operator fun invoke() {
        val repository = inboxViewModel.userDataStoreRepository
        val key = createLabelKey("inboxMeLastSeen")
        // Writes timestamp under the "inboxMeLastSeen" label key in the user data store.
        updateState(repository.dataStore, SetLongPreferenceAction(key, timestamp))
    }
}
