/*
 * Holds the session steps used by the account flows: login and soft-login checks, account loading,
 * device linking, logout and wiping of local user data. Each network call runs on the
 * AuthRepository's IO dispatcher, and the results are written into SettingsRepository flags
 * (login, expired login, soft login), the stored customer id and the user data. A successful
 * account load goes through handleAccountLoaded, which marks the user logged in and then calls
 * linkDevice to store the returned user id. A failed load calls logout instead, which revokes the
 * token and then calls clearUserData to reset the login flag, cookies and web storage.
 */
package account.usecase

import account.model.AuthResult
import account.model.CustomerProfile
import account.model.ErrorResult
import account.model.ErrorResult2
import account.model.NetworkError as LoggedOutResult
import account.model.TokenResult
import android.webkit.CookieManager
import android.webkit.WebStorage
import androidx.datastore.preferences.core.edit
import app.media.serialization.ErrorState as ApiFailure
import app.media.serialization.ApiResult
import app.media.serialization.Success as ApiSuccess
import app.media.serialization.Loading
import app.auth.remote.AuthRepository
import auth.LinkDeviceCall
import auth.LoginCall
import app.auth.remote.LogoutCall
import auth.TokenRevokeCall
import app.account3.ErrorResult as Failure
import app.account3.Result
import app.account3.UserIdData
import api.ApiError
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import logging.AppLogger
import app.model.CountryCode
import app.prefs.sync.Error
import app.prefs.sync.Pending
import app.prefs.sync.SaveCustomerId
import app.prefs.sync.SettingsRepository
import app.prefs.sync.Success
import app.prefs.sync.UiState

object SessionManager {

    suspend fun checkLoginValidity(
        authResult: AuthResult,
        settings: SettingsRepository
    ): Boolean {
        // Results other than TokenResult count as valid, so errors never set the expired-login
        // flag here.
        if (authResult !is TokenResult) return true
        val userData = settings.observeUser().first()
        // The check only applies to a registered user whose token is marked logged out. That case
        // stores expiredLogin = true and returns false, and every other case returns true.
        if (userData?.isRegistered == true) {
            if (authResult.tokenData?.isLoggedOut == true) {
                AppLogger.info("user has been logged out")
                settings.putExpiredLogin(true)
                return false
            }
        }
        return true
    }

    suspend fun clearUserData(
        authRepository: AuthRepository,
        settingsRepository: SettingsRepository
    ) {
        val customerId = settingsRepository.getStringSetting("userId") ?: ""
        // With no stored "userId", the remote logout and the id reset are skipped, but the login
        // flag and browser data below are still cleared.
        if (customerId.isNotBlank()) {
            withContext(authRepository.ioDispatcher, LogoutCall(authRepository, customerId))
            settingsRepository.dataStore.edit(SaveCustomerId(0))
        }
        settingsRepository.putLogin(false)
        val cookieManager = CookieManager.getInstance()
        // The callback is empty and the removal is not awaited, so flush() only persists whatever
        // state the cookie store has at that point.
        cookieManager.removeAllCookies {}
        cookieManager.flush()
        WebStorage.getInstance().deleteAllData()
    }

    suspend fun getAccount(
        authRepository: AuthRepository,
        settingsRepository: SettingsRepository,
        customerId: String,
        authResult: TokenResult
    ): UiState<Any?> {
        val response = authRepository.runOnIo(customerId)
        AppLogger.info("getAccount: user account response after login $response")
        when (response) {
            is CustomerProfile -> {
                handleAccountLoaded(authRepository, settingsRepository, response)
                return Success(authResult)
            }

            else -> {
                AppLogger.info("getAccount: Something went wrong when retrieving the account data logging out")
                // Any response other than CustomerProfile ends the session: logout revokes the
                // token and wipes local data before the error is returned.
                logout(authRepository, settingsRepository, customerId)
                return if (response is ErrorResult2) {
                    Error(response.error)
                } else {
                    // Responses that carry no error object are reported as an ApiError with an
                    // empty message.
                    Error(ApiError(message = ""))
                }
            }
        }
    }

    suspend fun getSoftLoginState(
        authRepository: AuthRepository,
        customerId: String
    ): LoginResult {
        val authResult = withContext<AuthResult>(authRepository.ioDispatcher, LoginCall(authRepository, customerId))
        when (authResult) {
            is TokenResult -> {
                AppLogger.info("getSoftLoginState ${authResult.tokenData}")
                // true when the token of a user that is not logged out has expired
                val tokenExpiresAt = authResult.tokenData?.takeIf { !it.isLoggedOut }
                    ?.tokenExpiresAt?.let { expires ->
                        Duration.ofSeconds(expires.toLong()).toMillis() <= System.currentTimeMillis()
                    } ?: false
                // An expired token maps to SoftLoginState. A token that has not expired, a
                // logged-out token, missing token data or a missing expiry all map to
                // ExpiredLoginState.
                return if (tokenExpiresAt) {
                    SoftLoginState
                } else {
                    ExpiredLoginState
                }
            }

            is ErrorResult -> return ErrorState(authResult.error)
            is LoggedOutResult -> return LoggedOutState
        }
    }

    suspend fun login(
        authRepository: AuthRepository,
        settingsRepository: SettingsRepository,
        customerId: String
    ): AuthResult {
        val authResult = withContext<AuthResult>(authRepository.ioDispatcher, LoginCall(authRepository, customerId))
        // The returned Boolean is not used. Only the side effect matters here, which is setting
        // the expired-login flag for a registered user with a logged-out token, and authResult is
        // passed back unchanged.
        checkLoginValidity(authResult, settingsRepository)
        return authResult
    }

    suspend fun linkDevice(
        authRepository: AuthRepository,
        settings: SettingsRepository
    ): Result {
        // If no store code is saved, the UK country code is used. If no user id is saved, the call
        // is made with an empty string.
        val storeCode = settings.getStringSetting("storeCode") ?: CountryCode.UK.code
        val userIdKey = settings.getStringSetting("userId") ?: ""
        val linkDeviceResult = withContext<Result>(
            authRepository.ioDispatcher,
            LinkDeviceCall(
                authRepository, userIdKey, storeCode
            )
        )
        when (linkDeviceResult) {
            is UserIdData -> {
                // The id returned by the link call replaces the stored customer id before a new
                // UserIdData is returned.
                settings.dataStore.edit(SaveCustomerId(linkDeviceResult.userId))
                return UserIdData(linkDeviceResult.userId)
            }

            is Failure -> {
                AppLogger.warn("linkDevice: Something went wrong ${linkDeviceResult.error}")
                return Failure(linkDeviceResult.error)
            }

            else -> {
                // Result types other than UserIdData and Failure are turned into a Failure with an
                // empty message.
                return Failure(ApiError(message = ""))
            }
        }
    }

    suspend fun logout(
        authRepository: AuthRepository,
        settings: SettingsRepository,
        customerId: String
    ): UiState<Any?> {
        val logoutStatus = withContext<ApiResult>(
            authRepository.ioDispatcher,
            TokenRevokeCall(authRepository, customerId)
        )
        // Local data is cleared whatever the revoke call returned, so the device ends up logged
        // out even when revocation fails or is still pending.
        clearUserData(authRepository, settings)
        when (logoutStatus) {
            is ApiSuccess -> {
                return Success(logoutStatus)
            }

            is ApiFailure -> {
                val apiError = logoutStatus.error
                AppLogger.info("logout: logout the user anyway just for information - $apiError")
                return Error(apiError)
            }

            is Loading -> {
                return Pending()
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }


    suspend fun handleAccountLoaded(
        authRepository: AuthRepository,
        settings: SettingsRepository,
        accountData: CustomerProfile
    ) {
        // An unregistered account leaves every flag untouched and does not link the device.
        if (!accountData.isRegistered) {
            return
        }
        settings.putLogin(true)
        settings.putExpiredLogin(false)
        settings.putSoftLogin(false)
        settings.putUserData(accountData)
        // The link result is ignored, so a linking failure does not undo the login flags set
        // above.
        linkDevice(
            authRepository,
            settings
        )
    }


}
