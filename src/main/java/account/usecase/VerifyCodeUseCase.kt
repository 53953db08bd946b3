/*
 * Runs two account requests on the auth repository's IO dispatcher and maps each result to a
 * UiState the same way. Success and Loading become Success and ConfigBaseContinuation, while
 * ErrorState sets the expired-login flag for 401/403 or the soft-login flag for 446 before
 * returning Error. verifyCode sends the access token and email through ForgottenPasswordCall, and
 * changePassword sends a current/new password request straight to the repository's data source.
 */
package account.usecase

import app.auth.remote.AuthRepository
import app.auth.remote.ForgottenPasswordCall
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

class VerifyCodeUseCase(
    private val accountRepository: AuthRepository,
    private val userRepository: SettingsRepository
) {
    suspend fun verifyCode(accessToken: String, email: String): UiState<ApiResult> {
        val kekka = withContext(
            accountRepository.ioDispatcher,
            ForgottenPasswordCall(accountRepository, accessToken, email)
        )

        // Any result type other than the three handled here throws InvalidCaseException rather
        // than being returned.
        return when (kekka) {

            is Success -> app.prefs.sync.Success(kekka)
            is Loading -> ConfigBaseContinuation()
            is ErrorState -> {
                when (kekka.error.code) {
                    401, 403 -> userRepository.putExpiredLogin(true)
                    446 -> userRepository.putSoftLogin(true)
                }
                Error(kekka.error)
            }

            else -> throw InvalidCaseException()
        }
    }

    /** Changes the signed-in user's password in the store [storeCode]; errors as [verifyCode]'s. */
    suspend fun changePassword(storeCode: String, currentPassword: String, newPassword: String): UiState<ApiResult> {
        val request = com.elvalin.mothership.model.ChangePasswordRequest(currentPassword, newPassword)
        // Binding the result in the when subject keeps it scoped to this mapping, and the data
        // source call sits inside the withContext block so it executes on ioDispatcher.
        return when (val kekka = withContext(accountRepository.ioDispatcher) { accountRepository.dataSource.changePassword(storeCode, request) }) {
            is Success -> app.prefs.sync.Success(kekka)
            is Loading -> ConfigBaseContinuation()
            is ErrorState -> {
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
