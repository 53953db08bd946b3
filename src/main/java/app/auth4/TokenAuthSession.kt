package app.auth4

import app.api2.ApiResponse
import app.api2.ErrorResult
import app.api2.ShopApi
import auth.AuthTokenData
import auth.TokenVerification
import com.elvalin.mothership.model.AccessTokenResponse
import app.api3.AccountApi
import app.api3.AuthApi
import api.ApiError
import logging.AppLogger
import app.auth3.AccessTokenRepository
import ui.AuthCurrentUserFlow

class TokenAuthSession(
    apiService: ShopApi,
    authRepository: AccessTokenRepository,
    currentUser: AuthCurrentUserFlow
) : AuthSessionBase(apiService, authRepository, currentUser) {

    private val tokenStore: AuthApi by lazy { apiService.create(AuthApi::class.java) }
    internal val refreshService: AccountApi by lazy { apiService.create(AccountApi::class.java) }
    val apiConfig = apiService.config

    /**
     * The first flag is true for an empty response or any non-legacy one; the second mirrors
     * isPublic.
     */
    fun verifyToken(accessTokenResponse: AccessTokenResponse): TokenVerification {
        AppLogger.log("verifyToken")
        return TokenVerification(
            accessTokenResponse.isEmpty || !accessTokenResponse.isLegacy,
            accessTokenResponse.isPublic,
        )
    }

    /**
     * A forced refresh goes through renewToken, otherwise getToken; both get the same verifier and
     * fetch callbacks.
     */
    override suspend fun requestAccessToken(clientId: String?, forceRefresh: Boolean, sessionOnly: Boolean): ApiResponse<AuthTokenData> =
        when {
            forceRefresh -> authRepository.renewToken(
                clientId,
                ::verifyToken,
                sessionOnly,
                ::requestToken
            )

            else -> authRepository.getToken(
                clientId,
                ::verifyToken,
                sessionOnly,
                ::requestToken
            )
        }

    private suspend fun requestToken(
        clientID: String?,
        accessTokenResponse: AccessTokenResponse?
    ): ApiResponse<AccessTokenResponse> {
        accessTokenResponse?.also {
            // A legacy, registered, non-empty token is rejected before any network call;
            // checkResponse turns this exception into a 401 without retrying.
            if (it.isLegacy && !it.isPublic && !it.isEmpty) {
                AppLogger.log("incompatibleError: token incompatible - AccessTokenResponse.Legacy = true unexpected")
                return ErrorResult(ApiError(exception = IncompatibleTokenException("AccessTokenResponse.Legacy = true unexpected")))
            }
        }
        // A missing refresh or access token makes this yield null, which becomes a 401.
        return when {
            // With no stored response, or only a public one, a public login is done.
            accessTokenResponse == null || accessTokenResponse.isPublic -> apiService.safeApiCall {
                tokenStore.publicLogin(clientID)
            }

            else -> accessTokenResponse.refreshToken?.let { refreshToken ->
                accessTokenResponse.accessToken?.let { accessToken ->
                    apiService.safeApiCall {
                        tokenStore.refreshToken(
                            accessTokenResponse,
                            accessToken,
                            clientID,
                            refreshToken
                        )
                    }
                }
            }
        } ?: ErrorResult(ApiError(401))
    }
}
