package app.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.attribution.MmpIntegration
import app.auth.remote.AuthRepository
import app.featureflags.FeatureFlagsRepository
import app.prefs.sync.Loading
import app.prefs.sync.SaveDataAnalysis
import androidx.datastore.preferences.core.edit
import app.prefs.sync.SettingsRepository
import app.prefs.sync.UiState
import webview.WebViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class SessionViewModel(
    featureFlagRepository: FeatureFlagsRepository,
    accountRepository: AuthRepository,
    userDataStoreRepository: SettingsRepository,
    val mmpIntegration: MmpIntegration,
    val ioDispatcher: CoroutineDispatcher
) : WebViewModel(featureFlagRepository, accountRepository, userDataStoreRepository) {

    /**
     * Repeated equal session values are dropped, so observers are not re-notified with an
     * unchanged session.
     */
    val sessionState = userDataStoreRepository.sessionFlow
        .distinctUntilChanged()
        .asLiveData()

    val userDataState = userDataStoreRepository.observeLoginState().asLiveData()

    val settingsState = userDataStoreRepository.settingsFlow
        .distinctUntilChanged()
        .asLiveData()

    fun fetchStatus(
        source: String,
        include2fa: Boolean? = null,
        sendToken: Boolean? = null
    ): LiveData<UiState<String>> {
        // Starts as Loading(null), so observers see a loading state before the repository call
        // returns.
        val resultState = MutableStateFlow<UiState<String>>(Loading(null))
        // Runs on ioDispatcher. If viewModelScope is cancelled first, the result stays Loading.
        viewModelScope.launch(ioDispatcher) {
            val code = accountRepository.getUserAccountEmail(source, include2fa, sendToken)
            // The data-analysis answer the backend took is the app's tracking consent, which
            // analytics and attribution follow.
            if (code is app.prefs.sync.Success<*> && sendToken != null) {
                userDataStoreRepository.dataStore.edit { it.SaveDataAnalysis(sendToken) }
            }
            resultState.value = code
        }

        // Each call returns its own LiveData, backed by a separate flow.
        return resultState.asLiveData()
    }

    /** The consent sent as [fetchStatus] sends it, in the named form the screens call. */
    fun fetchWithDefaults(include2fa: Boolean? = null, get: Boolean? = null, from: String): LiveData<UiState<String>> =
        fetchStatus(from, include2fa, get)

    /** [updateNotificationsEnabled] under the name the activity's permission check calls. */
    suspend fun trackingToggleTask(enabled: Boolean) = updateNotificationsEnabled(enabled)

    /** Stores the answer to the notification-permission request and the screen it came from. */
    fun onNotificationsPermissionResult(isGranted: Boolean, source: String) {
        viewModelScope.launch(ioDispatcher) {
            userDataStoreRepository.savePushNotification(isGranted, source)
        }
    }

    /** Stores the system notification setting, keeping the source of the earlier answer. */
    suspend fun updateNotificationsEnabled(enabled: Boolean) {
        val source = userDataStoreRepository.sessionFlow.first().source
        userDataStoreRepository.savePushNotification(enabled, source)
    }

    /** The inbox's latest messages as the account dashboard got them (its unread badge reads them). */
    val inboxMessages = androidx.lifecycle.MutableLiveData<List<com.elvalin.magic.notifications.inbox.model.InboxMessage>>()

    /** The dashboard's inbox observer hands each new message list here. */
    fun onInboxUpdated(messages: List<com.elvalin.magic.notifications.inbox.model.InboxMessage>) {
        inboxMessages.value = messages
    }

    /**
     * Whether the inbox feature (the internal APP_INBOX_TEST cohort's flag, decided by Optimizely) is
     * on, repeated values dropped; the activity's Optimizely check follows it.
     */
    val internalFeatureEnabled: kotlinx.coroutines.flow.Flow<Boolean> =
        featureFlagRepository.getFeatureFlags().map { it.mobileInbox }.distinctUntilChanged()

    // The account dashboard's rows (FragmentMeAccountBinding): the push-notification switch, checked
    // while permission was given, and the signed-in-only rows, shown while signed in.
    val wishlistChecked: LiveData<Boolean> = userDataStoreRepository.sessionFlow.map { it.hasPermission }.asLiveData()
    val accountItemsVisible: LiveData<Boolean> = userDataState

    companion object {
        /**
         * [fetchWithDefaults] as the Java callers call it: the view model first, then the arguments,
         * with Kotlin's default mask (bit 0: include2fa left out, bit 1: get left out).
         */
        @JvmStatic
        fun fetchWithDefaults(viewModel: SessionViewModel, include2fa: Boolean?, get: Boolean?, from: String, mask: Int): LiveData<UiState<String>> =
            viewModel.fetchWithDefaults(
                if (mask and 1 != 0) null else include2fa,
                if (mask and 2 != 0) null else get,
                from,
            )
    }
}
