/*
 * Runs two account calls on the repository's IO dispatcher and turns their results into UiState
 * values. updateAccount stores a returned profile only if it is registered, and logs out
 * otherwise. updateMarketingSubscription reads the current user first and sends the marketing
 * flags only for a registered user with an email. Both map error code 401 or 403 to an
 * expired-login flag and 446 to a soft-login flag before returning the error.
 */
package account.usecase

import account.model.CustomerProfile
import account.model.ErrorResult2
import app.auth.remote.AuthRepository
import app.auth.remote.AuthWithRefreshCall
import app.auth.remote.UpdateMarketingCall
import api.ApiError
import logging.AppLogger
import app.media.serialization.ErrorState
import app.media.serialization.Loading
import app.media.serialization.SuccessState
import app.prefs.sync.Error
import app.prefs.sync.LoadingState
import app.prefs.sync.Success
import app.prefs.sync.SettingsRepository
import app.prefs.sync.UiState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class AccountUpdateUseCase(
    val accountRepository: AuthRepository,
    val userRepository: SettingsRepository
) {

    suspend fun updateAccount(key: String, params: CustomerProfile): UiState<Any> {
        // The call object serves as the coroutine block, so it runs on the IO dispatcher and its
        // result is typed only by the when below.
        val response = withContext(
            accountRepository.ioDispatcher,
            AuthWithRefreshCall(accountRepository, key, params)
        )
        AppLogger.log("updateAccount: user account $key - $response")
        return when (response) {
            is CustomerProfile -> {
                // A profile that is not registered ends the session through SessionManager2.logout
                // and returns an error with an empty message.
                if (response.isRegisteredUser()) {
                    userRepository.putUserData(response)
                    Success(response)
                } else {
                    AppLogger.log("updateAccount: account is public, something went wrong so logging out")
                    SessionManager2.logout(accountRepository, userRepository, key)
                    Error(ApiError(message = ""))
                }
            }
            is ErrorResult2 -> {
                AppLogger.log("updateAccount: Something went wrong when retrieving the account ${response.error}")
                // For example, code 403 sets the expired-login flag and 446 the soft-login flag;
                // other codes just return the error.
                when (response.error.code) {
                    401, 403 -> userRepository.putExpiredLogin(true)
                    446 -> userRepository.putSoftLogin(true)
                    else -> {}
                }
                Error(response.error)
            }
            else -> Error(ApiError(message = ""))
        }
    }

    suspend fun updateMarketingSubscription(key: String, emailSubscribed: Boolean, smsSubscribed: Boolean): UiState<Any> {
        // Takes the first user the flow emits and casts it to CustomerProfile.
        val profile = userRepository.observeUser().first() as CustomerProfile
        if(profile.isRegisteredUser()) {
            // A missing email returns an error without calling the server.
            val email: String = profile.email ?: return Error(ApiError(message = ""))
            when (val response = withContext(
                accountRepository.ioDispatcher,
                UpdateMarketingCall(
                    emailSubscribed, smsSubscribed, email, accountRepository, key
                )
            )) {
                is SuccessState -> {
                    return Success(response)
                }
                is Loading -> {
                    return LoadingState()
                }
                is ErrorState -> {
                    when(response.error.code) {
                        401, 403 -> userRepository.putExpiredLogin(true)
                        446 -> userRepository.putSoftLogin(true)
                        else -> {}
                    }
                    return Error(response.error)
                }
                else -> throw NoWhenBranchMatchedException()
            }
        } else {
            AppLogger.log("updateMarketingSubscription: it should not happen but somehow the user is logged out")
            return Error(ApiError(message = ""))
        }
    }
}
