package app.profile

import account.model.CustomerProfile
import account.usecase.AccountManager
import account.usecase.AccountUpdateUseCase
import account.usecase.LoginState
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.auth.remote.AuthRepository
import app.featureflags.FeatureFlagsRepository
import app.prefs.sync.Loading
import app.prefs.sync.SettingsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import webview.WebViewModel

/**
 * The personal-details and marketing-preferences screens' view model: the signed-in customer's
 * account (read and updated through the account use cases), the soft-login check that runs before
 * those pages show, and the login flags the screens wait on after a fresh sign-in.
 */
class UserDetailsViewModel(
    featureFlagRepository: FeatureFlagsRepository,
    accountRepository: AuthRepository,
    userDataStoreRepository: SettingsRepository,
    private val accountManager: AccountManager,
    private val accountUpdateUseCase: AccountUpdateUseCase,
) : WebViewModel(featureFlagRepository, accountRepository, userDataStoreRepository) {

    /** The last account state fetchUserDetails or updateUserDetails produced. */
    val userDetails = MutableLiveData<Any?>()

    /** The login flags (logged in, soft login, expired) with the saved customer. */
    val loginState: Flow<LoginState> = userDataStoreRepository.settingsFlow.distinctUntilChanged()

    /** The same login flags, waited on after a soft login asks for a fresh sign-in. */
    val authFlow: Flow<LoginState> get() = loginState

    /** Loads the account for the store's language code; starts as Loading. */
    fun fetchUserDetails(): LiveData<Any?> {
        val result = MutableStateFlow<Any?>(Loading(null))
        viewModelScope.launch {
            val state = accountManager.getAccount(getLanguageCode())
            result.value = state
            userDetails.value = state
        }
        return result.asLiveData()
    }

    /** Saves [profile] through the account update; starts as Loading. */
    fun updateUserDetails(profile: CustomerProfile): LiveData<Any?> {
        val result = MutableStateFlow<Any?>(Loading(null))
        viewModelScope.launch {
            val state = accountUpdateUseCase.updateAccount(getLanguageCode(), profile)
            result.value = state
            userDetails.value = state
        }
        return result.asLiveData()
    }

    /** Saves the marketing choices; starts as Loading. */
    fun updateMarketingSubscription(emailSubscribed: Boolean, smsSubscribed: Boolean): LiveData<Any?> {
        val result = MutableStateFlow<Any?>(Loading(null))
        viewModelScope.launch {
            result.value = accountUpdateUseCase.updateMarketingSubscription(
                getLanguageCode(), emailSubscribed, smsSubscribed
            )
        }
        return result.asLiveData()
    }

    /** The answer of saving the marketing choices, as the marketing screen's save task awaits it. */
    suspend fun marketingSubscriptionResult(emailSubscribed: Boolean, smsSubscribed: Boolean): Any? =
        accountUpdateUseCase.updateMarketingSubscription(getLanguageCode(), emailSubscribed, smsSubscribed)

    /** The soft-login check: Loading, then the login result (or an error) for the store. */
    fun updateUserDetails(): Flow<Any?> = flow {
        emit(Loading(null))
        emit(accountManager.getLoginState(getLanguageCode()))
    }

    /** The soft-login check as the personal-details screen runs it before showing the country code. */
    fun countryCodeFlow(): Flow<Any?> = updateUserDetails()

    /** The soft-login check as the profile pages run it before they load (Loading, then the result). */
    fun profileData(): Flow<app.prefs.sync.UiState<*>> = flow {
        emit(Loading(null))
        emit(accountManager.getLoginState(getLanguageCode()))
    }

    /** Loads the account again once the login is known to hold. */
    fun refresh() {
        fetchUserDetails()
    }
}
