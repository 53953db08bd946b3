/*
 * Sends an access token with a first and last name through UpdateDetailsCall and maps the outcome
 * to a UiState. TokenResult becomes Success and LoadingResult becomes ConfigBaseContinuation,
 * while ErrorResult records login flags before becoming Error.
 */
package account.usecase

import account.model.AuthResult
import account.model.ErrorResult
import account.model.LoadingResult
import account.model.TokenResult
import app.auth.remote.AuthRepository
import app.auth.remote.UpdateDetailsCall
import app.errors.InvalidCaseException
import app.prefs.sync.ConfigBaseContinuation
import app.prefs.sync.Error
import app.prefs.sync.SettingsRepository
import app.prefs.sync.Success
import app.prefs.sync.UiState
import kotlinx.coroutines.withContext

class LoginUseCase(private val accountRepository: AuthRepository,
                   private val userRepository: SettingsRepository) {
    suspend fun login(accessToken: String, firstName: String, lastName: String):
            UiState<AuthResult> {
        // The call object is both built and invoked inside the block, so the request runs on the
        // IO dispatcher.
        val kekka = withContext(
            accountRepository.ioDispatcher
        ) { UpdateDetailsCall(accountRepository, accessToken, firstName, lastName)() }
        return when (kekka) {
            is TokenResult -> Success(kekka)
            is LoadingResult -> ConfigBaseContinuation()
            is ErrorResult -> {
                // 401 and 403 flag an expired login and 446 a soft login; any other code sets no
                // flag.
                when (kekka.error.code) {
                    401, 403 -> userRepository.putExpiredLogin(true)
                    446 -> userRepository.putSoftLogin(true)
                }
                Error(kekka.error)
            }

            else -> throw InvalidCaseException()
        }
    }

}
