package app.inbox2

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.auth.remote.AuthRepository
import app.featureflags.FeatureFlagsRepository
import app.inbox.InboxManager
import app.inbox.InboxMessageFilter
import app.model.readstate.BrazeInboxHelper
import app.prefs.sync.InboxLastSeenLoader
import app.prefs.sync.SettingsRepository
import app.ui.shared.transformData
import webview.WebViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.distinctUntilChanged

class InboxViewModel(
    applicationContext: Context,
    featureFlagRepository: FeatureFlagsRepository,
    accountRepository: AuthRepository,
    userDataStoreRepository: SettingsRepository,
    private val brazeInboxHelper: BrazeInboxHelper
) : WebViewModel(featureFlagRepository, accountRepository, userDataStoreRepository) {

    fun observeInbox(): LiveData<*> {
        val dataStore = userDataStoreRepository.dataStore
        // distinctUntilChanged stops repeated equal last-seen values from re-running the combined
        // stream.
        val countFlow = dataStore.transformData(InboxLastSeenLoader(2, null) as suspend (androidx.datastore.preferences.core.Preferences) -> Long).distinctUntilChanged()
        val inboxManager = brazeInboxHelper as InboxManager
        val messageFilter = InboxMessageFilter(3, null) as suspend (com.elvalin.magic.notifications.inbox.model.InboxMessage?, Long) -> Boolean
        // combine emits only after both flows have produced a value. After that, each new card
        // list or last-seen change re-applies the message filter.
        return combine(inboxManager.latestCards, countFlow, messageFilter).asLiveData()
    }

    /** [observeInbox] as the activity's start observes it: whether unseen inbox messages exist. */
    @Suppress("UNCHECKED_CAST")
    fun inboxState(): LiveData<Any?> = observeInbox() as LiveData<Any?>

    /** Stores when the account tab's inbox was last seen. */
    suspend fun saveInboxLastSeen(timestamp: Long) = SaveInboxLastSeen(this, timestamp)()

    /**
     * Marks every message up to now as seen (in this view model's scope): the account tab's badge,
     * which shows unseen messages, goes once the new last-seen time is stored.
     */
    fun clearNotifications() {
        viewModelScope.launch { saveInboxLastSeen(System.currentTimeMillis()) }
    }

    /** The inbox's messages and refresh over the Braze inbox helper (made on first use). */
    val repository: app.inbox.data.InboxRepositoryImpl by lazy {
        app.inbox.data.InboxRepositoryImpl(brazeInboxHelper as InboxManager)
    }
}
