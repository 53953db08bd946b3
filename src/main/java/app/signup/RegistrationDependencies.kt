package app.signup

import account.model.ErrorResult
import account.model.TokenResult
import app.account3.RegisterData
import app.auth.remote.AuthRepository
import app.prefs.sync.Error
import app.prefs.sync.NoNetwork
import app.prefs.sync.SettingsRepository
import app.prefs.sync.UiState
import com.elvalin.mothership.model.CreateAccountRequest

/**
 * What the registration form needs to create an account: the backend's sign-up through the
 * account repository's data source (the session saves the token that comes back).
 */
class RegistrationDependencies(
    val accountRepository: AuthRepository,
    val userRepository: SettingsRepository,
) {
    /**
     * Creates the account of [data] in the store [languageCode] and, as a sign-in does, loads it
     * (SessionManager.getAccount: the user is then signed in): Success with the token result,
     * Error with the backend's error, NoNetwork when no answer came.
     */
    suspend fun register(languageCode: String, data: RegisterData): UiState<*> {
        val request = CreateAccountRequest(
            firstName = data.firstName,
            lastName = data.lastName,
            email = data.email,
            password = data.password,
            newsletterOptIn = data.setReceiveEmail,
        )
        return when (val result = accountRepository.dataSource.createAccount(languageCode, request)) {
            is TokenResult -> account.usecase.SessionManager.getAccount(accountRepository, userRepository, languageCode, result)
            is ErrorResult -> Error(result.error)
            else -> NoNetwork()
        }
    }
}
