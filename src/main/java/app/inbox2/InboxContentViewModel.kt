package app.inbox2

import android.content.Context
import app.auth.remote.AuthRepository
import app.network.NetworkConnectivity
import app.featureflags.FeatureFlagsRepository
import app.inbox.InboxManager
import app.message.InboxResult
import app.model.readstate.BrazeInboxHelper
import app.prefs.sync.ResultState
import app.prefs.sync.SettingsRepository
import webview.WebViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

class InboxContentViewModel(
    applicationContext: Context,
    val brazeInboxHelper: BrazeInboxHelper,
    val connectivityMonitor: NetworkConnectivity,
    featureFlagRepository: FeatureFlagsRepository,
    accountRepository: AuthRepository,
    userDataStoreRepository: SettingsRepository
) : WebViewModel(featureFlagRepository, accountRepository, userDataStoreRepository) {

    /**
     * Null until the first publish, so observers can tell the unloaded state from a result.
     */
    val inboxState = MutableStateFlow<ResultState?>(null)

    suspend fun getInbox(): InboxResult {
        val inboxManager = brazeInboxHelper as InboxManager
        inboxManager.braze.requestContentCardsRefresh()
        // Waits for the first result published after the refresh request
        return inboxManager.inboxResult.first { it != null } as InboxResult
    }

    /** The inbox state under the name the inbox screen reads it by. */
    val state: MutableStateFlow<ResultState?> get() = inboxState

    /** The network state under the name the inbox screen reads it by. */
    val connectivity: NetworkConnectivity get() = connectivityMonitor
}
