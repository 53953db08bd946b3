package webview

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

open class WebViewModel(
    featureFlagRepository: FeatureFlagsRepository,
    private val accountRepository: AuthRepository,
    val userDataStoreRepository: SettingsRepository,
) : ViewModel() {
    lateinit var chatManager: ChatManager
    private val featureFlagsLiveData = featureFlagRepository.getFeatureFlags().asLiveData()
    internal val featureFlags = featureFlagRepository.getFeatureFlags()
    private val featureFlagPreferences = featureFlagRepository.observePreferences()
    private val loginStateFlow = userDataStoreRepository.observeLoginState()
    private val userDataStoreFlow = userDataStoreRepository.getUserOrRegionData()
    internal val softAccountManager =
        SoftAccountManager(accountRepository, userDataStoreRepository)
    private val loginLiveData = userDataStoreRepository.observeBooleanSetting("CT_LOGIN").asLiveData()
    private val inAppReviewFlow = userDataStoreRepository.getInAppReviewState()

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

    companion object {
        /**
         * Suspends until featureFlags emits its first value.
         */
        suspend fun getWebViewConfig(viewModel: WebViewModel) = WebViewConfig(
            dataAnalysis = viewModel.userDataStoreRepository.getBooleanSetting("dataAnalysis"),
            delegatedAuth = viewModel.featureFlags.first().delegatedAuth,
        )
    }
}
