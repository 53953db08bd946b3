/*
 * Fetches the account for an access token on the auth repository's IO dispatcher and turns the
 * call's result into a UiState. A successful fetch also triggers a token refresh and clears user
 * data through SessionManager2 before Success is returned. Errors record login flags in the
 * settings repository.
 */
package account.usecase

import app.auth.remote.AuthRepository
import app.auth.remote.FetchAccountCall
import app.auth.remote.RefreshTokenCall
import app.errors.InvalidCaseException
import app.media.serialization.ApiResult
import app.media.serialization.ErrorState
import app.media.serialization.Loading
import app.media.serialization.Success
import app.prefs.sync.ConfigBaseContinuation
import app.prefs.sync.Error
import app.prefs.sync.SettingsRepository
import app.prefs.sync.UiState
import kotlinx.coroutines.withContext

class AccountFetchUseCase(
    accountRepository: AuthRepository,
    userRepository: SettingsRepository
) :
    BaseAccountHandler(accountRepository, userRepository) {

    suspend fun fetchAccount(accessToken: String): UiState<ApiResult> {
        // accountRepository and userRepository here are members inherited from BaseAccountHandler,
        // because the constructor parameters are only passed through to it.
        val kekka = withContext(
            accountRepository.ioDispatcher,
            FetchAccountCall(
                accountRepository,
                accessToken
            )
        )
        return when (kekka) {
            is Success -> {
                withContext(
                    accountRepository.ioDispatcher,
                    RefreshTokenCall(accountRepository, accessToken, null)
                )
                SessionManager2
                    .clearUserData(accountRepository, userRepository)
                app.prefs.sync.Success(kekka)
            }

            is Loading -> ConfigBaseContinuation()
            is ErrorState -> {
                // Codes 401 and 403 mark the login expired and 446 marks it soft; for example, a
                // 403 sets putExpiredLogin(true) and still returns Error.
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
