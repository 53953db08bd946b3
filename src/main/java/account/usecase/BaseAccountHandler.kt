/*
 * Stores a refreshed token and, when the stored login flag is still false and the token is usable,
 * fetches the customer account so SessionManager can mark the session as logged in. saveToken
 * drives the flow: it reads the CT_LOGIN flag, runs the token save on the repository's IO
 * dispatcher, and then calls loadUserAccount. A CustomerProfile result goes to
 * SessionManager.handleAccountLoaded, while error and other responses are only logged.
 */
package account.usecase

import account.model.CustomerProfile
import account.model.ErrorResult2
import account.model.TokenData
import app.auth.remote.AuthRepository
import app.auth.remote.RefreshTokenCall
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import logging.AppLogger
import app.prefs.sync.SettingsRepository

// Saves the token and loads the user account data once a not yet logged in user gets a valid token
abstract class BaseAccountHandler(
    val accountRepository: AuthRepository,
    val userRepository: SettingsRepository
) {

    suspend fun loadUserAccount(customerId: String) {
        val response = accountRepository.runOnIo(customerId)
        AppLogger.info("loadUserAccount: user account $customerId response after login $response")
        if (response is CustomerProfile) {
            SessionManager.handleAccountLoaded(
                accountRepository,
                userRepository,
                response
            )
        } else if (response is ErrorResult2) {
            AppLogger.info("loadUserAccount: Something went wrong when retrieving the account ${response.error}")
        } else{
            AppLogger.info("loadUserAccount: $response")
        }
    }


    suspend fun saveToken(customerId: String, token: TokenData?): Boolean {
        // first() suspends until the setting flow emits once, so the flag is read before the token
        // save can change anything.
        val userLoginState = userRepository.observeBooleanSetting("CT_LOGIN").first()
        val saveTokenResult = withContext<Boolean>(
            accountRepository.ioDispatcher,
            RefreshTokenCall(accountRepository, customerId, token)
        )
        // A null token or one marked logged out never triggers an account load, even when the
        // stored flag is false.
        val hasValidToken = token != null && !token.isLoggedOut
        if (!userLoginState && hasValidToken) {
            AppLogger.info("saveToken: user is logged in from the webview loading the user account data")
            loadUserAccount(customerId)
        } else {
            AppLogger.info("saveToken: user $userLoginState token $hasValidToken")
        }
        // The result reports only the token save, so a failed account load inside loadUserAccount
        // does not change it.
        return saveTokenResult
    }

}
