package app.profile

import androidx.datastore.preferences.core.emptyPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.auth.remote.AuthRepository
import app.model.serial.BiometricUserSettingData
import app.coordinator.TypedHolder
import app.featureflags.FeatureFlagsRepository
import app.flow.mapData
import app.mmp.MmpIntegration
import app.prefs.sync.Loading
import app.prefs.sync.SettingsRepository
import webview.WebViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class LoginViewModel2(
    featureFlagRepository: FeatureFlagsRepository,
    accountRepository: AuthRepository,
    userDataStoreRepository: SettingsRepository,
    val mmpIntegration: MmpIntegration,
    val ioDispatcher: CoroutineDispatcher
) : WebViewModel(
    featureFlagRepository,
    accountRepository,
    userDataStoreRepository
) {

    val userLiveData = userDataStoreRepository.observeUser().asLiveData()

    /**
     * Collected only while the LiveData has an active observer, so isInitialized stays false until
     * the first settings value reaches an observer.
     */
    val statusLiveData = userDataStoreRepository.settingsFlow
        .mapData { settings -> settings.isUserLoggedIn() }
        .distinctUntilChanged()
        .onEach { isInitialized = true }
        .asLiveData()

    /** Set once the status flow has emitted */
    private var isInitialized = false

    val profileDataSource = TypedHolder(accountRepository, userDataStoreRepository)

    val profileLiveData = userDataStoreRepository.observeDataStore().asLiveData()

    /** Boolean flag read from the signed-in user's preferences; false when there is no user */
    val loginFlagLiveData = (
        userDataStoreRepository.observeBooleanSetting("CT_LOGIN")
    ).asLiveData()

    /**
     * combine waits until both the data store and the feature flags have emitted once, then
     * re-emits on every change of either.
     */
    val summaryFlow = combine(
        userDataStoreRepository.observeDataStore(),
        featureFlagRepository.getFeatureFlags()
    ) { account, featureFlags ->

        ProfileMenuSummary2(account, featureFlags)

    }
    val summaryLiveData : LiveData<ProfileMenuSummary2> = summaryFlow.asLiveData()

    /**
     * No LoginState2 is produced until all three flows have emitted at least once.
     */
    val loginStateLiveData: LiveData<LoginState2> = combine (
            userDataStoreRepository.observeDataStore(),
            featureFlagRepository.getFeatureFlags(),
            userDataStoreRepository.observeBooleanSetting("CT_LOGIN")
    ) { account, featureFlag, termList ->
        return@combine LoginState2(account, featureFlag, termList)
    }.asLiveData()

    //────────────────────
    // Functions
    //────────────────────

    /**
     * Perform login for the given credentials. The returned [LiveData] starts in the loading state.
     */
    fun login(id: String, pwd: String): LiveData<LoginResult> {
        // Each call gets its own flow, so observers see Loading before the request finishes and
        // separate calls never share a result.
        val loginResult = MutableStateFlow<LoginResult>(Loading(null))
        // Runs in viewModelScope, so the request is cancelled when the ViewModel is cleared.
        viewModelScope.launch {

            // Perform login request using passed in parameters
            loginFlow(this@LoginViewModel2, loginResult, id, pwd)
        }
        return loginResult.asLiveData()
    }

    fun update(value: BiometricUserSettingData) {
        viewModelScope.launch {
            // Callers get no result or error back from the consent update.
            saveSession(this@LoginViewModel2, value)
        }
    }

    /** The store code the login and the account are keyed by, once the settings have it. */
    suspend fun awaitUserData(): String = getLanguageCode()

    /** The stored biometric settings as the login screen reads them (null until first read). */
    val biometricSettings: kotlinx.coroutines.flow.StateFlow<BiometricUserSettingData?> =
        userDataStoreRepository.biometricSettings
            .stateIn(viewModelScope, kotlinx.coroutines.flow.SharingStarted.Eagerly, null)

    /**
     * Whether the login screen offers the biometric prompt: enabled and available (the set-up,
     * EncryptAndStoreCredentials, stores enabled with the set-up offer off).
     */
    val biometricLoginAllowed: kotlinx.coroutines.flow.Flow<Boolean> =
        userDataStoreRepository.biometricSettings.map { it.enabledAndAvailable }

    /**
     * One-shot events of the account dashboard's rows: sign in (the user is signed out), open the
     * account details, sign out. The dashboard navigates on each non-null value.
     */
    val redirectToLogin = androidx.lifecycle.MutableLiveData<Unit?>()
    val openAccountDetails = androidx.lifecycle.MutableLiveData<Unit?>()
    val logout = androidx.lifecycle.MutableLiveData<Unit?>()

    /**
     * The dashboard's sign-out row: ends the app's session ([startChatSession]: chat logout, server
     * logout, token cleared) and tells the dashboard once (the value is cleared at once, so a
     * recreated dashboard does not open the sign-out page again).
     */
    fun signOut() {
        startChatSession()
        logout.value = Unit
        logout.value = null
    }

    /**
     * The login sheet is being left (back, or done after a sign-in): a login that is still marked
     * expired is ended, as the login screen does when it goes away.
     */
    suspend fun onBackPressed() = ensureLoggedIn(this)

    /** Saves the biometric settings (the name the account screen's observer calls [update] by). */
    fun setBiometricSettings(value: BiometricUserSettingData) = update(value)

    /** The user's settings store (the name the biometric set-up screen reads it by). */
    val settingsRepository: SettingsRepository get() = userDataStoreRepository

    // The account dashboard's switch rows (FragmentMeAccountBinding): the data-analysis consent, and
    // biometric login, checked while enabled and shown only where the device offers it.
    val newsletterChecked: LiveData<Boolean> = userDataStoreRepository.observeBooleanSetting("dataAnalysis").asLiveData()
    val paymentChecked: LiveData<Boolean> = userDataStoreRepository.biometricSettings.map { it.enabledAndAvailable }.asLiveData()
    val paymentCheckVisible: LiveData<Boolean> = userDataStoreRepository.biometricSettings.map { it.available }.asLiveData()
}
