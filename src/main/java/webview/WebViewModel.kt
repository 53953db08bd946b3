package webview

import account.model.AuthResult
import account.usecase.SoftAccountManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.auth.remote.AuthRepository
import app.featureflags.FeatureFlagsRepository
import app.model.CountryCode
import app.prefs.sync.SettingsRepository
import chat.ChatManager
import com.elvalin.magic.web.configuration.WebViewConfig
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import com.elvalin.magic.account.domain.AccessTokenData

open class WebViewModel(
    featureFlagRepository: FeatureFlagsRepository,
    val accountRepository: AuthRepository,
    val userDataStoreRepository: SettingsRepository,
) : ViewModel() {
    lateinit var chatManager: ChatManager
    private val featureFlagsLiveData = featureFlagRepository.getFeatureFlags().asLiveData()

    /** The feature flags as the kill-switch screen follows them. */
    val killSwitchState get() = featureFlagsLiveData
    internal val featureFlags = featureFlagRepository.getFeatureFlags()
    private val featureFlagPreferences = featureFlagRepository.observePreferences()
    val loginStateFlow = userDataStoreRepository.observeLoginState()
    private val userDataStoreFlow = userDataStoreRepository.getUserOrRegionData()
    internal val softAccountManager =
        SoftAccountManager(accountRepository, userDataStoreRepository)
    val isLoggedIn = userDataStoreRepository.observeBooleanSetting("CT_LOGIN").asLiveData()
    val inAppReviewFlow = userDataStoreRepository.getInAppReviewState()

    fun openHomePage(): Deferred<String> = viewModelScope.async {
        "https://www.shop.example/" + getLanguageCode()
    }

    // Lower-case store code, cached after the first lookup
    private var languageCode: String? = null
    /**
     * Once set, the value is never cleared here, so a later change to storeCode is not picked up.
     * A missing setting falls back to the lower-cased UK code, and that fallback is cached too.
     */
    suspend fun getLanguageCode(): String {
        languageCode?.let { return it }

        return (userDataStoreRepository.getStringSetting("storeCode")
            ?.lowercase() ?: CountryCode.UK.code.lowercase()).also {
            languageCode = it
        }
    }

    suspend fun loginWithStoredCode() =
        softAccountManager.restoreSession(getLanguageCode())

    /**
     * Returns an empty string when no userId is stored.
     */
    suspend fun getUserId() =
        userDataStoreRepository.getStringSetting("userId") ?: ""


    fun startChatSession() {
        val chatInitState = MutableStateFlow<Any?>(null)

        viewModelScope.launch {
            // chatManager must be assigned before this runs, or the lateinit access throws inside
            // the coroutine.
            chatManager.logout()
            val webviewLanguage = getLanguageCode()
            // The account reload runs only after the chat logout has finished.
            chatInitState.value = softAccountManager.reloadAccount(webviewLanguage)
        }
        chatInitState.asLiveData()
    }

    /** The shop's address for the user's store, e.g. "https://www.shop.example/uk". */
    fun baseUrlAsync(): Deferred<String> = openHomePage()

    /** The store path the web pages and their cookies are under (the lower-case store code). */
    val pingUrl: String get() = runBlocking { getLanguageCode() }

    /** The stored session's token, as the web pages' cookies carry it. */
    suspend fun getAuthResult(): AuthResult = loginWithStoredCode()

    val accessTokenData: AuthResult get() = runBlocking { getAuthResult() }

    /** A token the web pages refreshed is saved as the app's token. */
    fun updateToken(token: AccessTokenData?) {
        if (token != null) viewModelScope.launch { SubmitUserDataAction(this@WebViewModel, token).submit() }
    }

    companion object {
        /**
         * Suspends until featureFlags emits its first value.
         */
        suspend fun getWebViewConfig(viewModel: WebViewModel) = WebViewConfig(
            hasDataConsent = viewModel.userDataStoreRepository.getBooleanSetting("dataAnalysis"),
            isDelegatedAuthSupported = viewModel.featureFlags.first().delegatedAuth,
        )
    }

    /** The signed-in flag (CT_LOGIN) as the Me header's binding follows it (ShopHeaderBindingImpl). */
    @JvmField
    val liveData = isLoggedIn
}
