/*
 * Turns account and login-state lookups from the auth repository into UI states, recording session
 * flags in the settings repository along the way. getAccount stores a registered profile, logs out
 * an unregistered one and maps error codes to login flags, while getLoginState applies the same
 * error-code mapping to the state LoginHelper returns.
 */
package account.usecase

import account.model.CustomerProfile
import account.model.ErrorResult2
import app.auth.remote.AuthRepository
import logging.AppLogger
import api.ApiError
import app.prefs.sync.Default
import app.prefs.sync.Error
import app.prefs.sync.SettingsRepository
import app.prefs.sync.Success
import app.prefs.sync.UiState

class AccountManager(
    val accountRepository: AuthRepository,
    val userRepository: SettingsRepository
) {

    suspend fun getAccount(id: String): UiState<Any?> {
        val result = accountRepository.getAccount(id)
        AppLogger.logger.log("getAccount: user account $id response after login $result")
        return when (result) {
            is CustomerProfile -> {
                // An unregistered profile ends the session through LoginHelper.logout before
                // returning an error, so its data is never stored.
                if (!result.isRegistered) {
                    AppLogger.logger.log("getAccount: account is public, something went wrong so logging out")
                    LoginHelper.logout(accountRepository, userRepository, id)
                    return Error(ApiError(message = ""))
                }
                userRepository.putUserData(result)
                Success(result)
            }

            is ErrorResult2 -> {
                val e = result.error
                AppLogger.logger.log("getAccount: Something went wrong when retrieving the account $e")
                // A 401 or 403 marks the login expired and a 446 marks it soft; any other code
                // sets no flag but still returns Error.
                when (e.code) {
                    401, 403 -> userRepository.putExpiredLogin(true)
                    446 -> userRepository.putSoftLogin(true)
                }
                Error(e)
            }

            else -> Error(ApiError(message = ""))
        }
    }

    /**
     * Soft and expired states become Success, a logged-out state becomes Default, and an error
     * state becomes Error.
     */
    suspend fun getLoginState(id: String): UiState<Any?> {
        val result = LoginHelper.getSoftLoginState(accountRepository, id)
        return when (result) {
            is SoftLoginState -> {
                userRepository.putSoftLogin(false)
                userRepository.putSoftLogin(true)
                Success(result)
            }

            is ExpiredLoginState -> Success(result)
            is LoggedOutState -> Default()
            is ErrorState -> {
                when (result.error.code) {
                    401, 403 -> userRepository.putExpiredLogin(true)
                    446 -> userRepository.putSoftLogin(true)
                }
                Error(result.error)
            }
        }
    }
}
