/*
 * Runs authorized requests through a token lookup that subclasses supply in requestAccessToken,
 * then passes the outcome to checkResponse. Each request helper asks for a token and runs the
 * caller's block with it. On a 401 the helper calls itself once more with forceRefresh true, and
 * checkResponse receives that flag as alreadyForced, so a second 401 is returned rather than
 * retried. Errors from the token lookup itself take the same path, so a 401 there also gets one
 * forced retry. fetchToken and fetchTokenForced skip the block and only unwrap the token response.
 */
package app.auth4

import app.api2.ApiResponse
import app.api2.EmptyEvent
import app.api2.ErrorResult
import app.api2.NetworkErrorResult
import app.api2.ShopApi
import app.api2.SuccessResult
import auth.AuthTokenData
import com.elvalin.mothership.model.AccessTokenResponse
import com.elvalin.mothership.model.Account
import api.ApiError
import logging.AppLogger
import app.auth3.AccessTokenRepository
import ui.AuthCurrentUserFlow
import app.ui3.toBearerHeader

abstract class AuthSessionBase(
    val apiService: ShopApi,
    val authRepository: AccessTokenRepository,
    val currentUserFlow: AuthCurrentUserFlow
) {
    protected suspend fun checkResponse(
        response: ApiResponse,
        alreadyForced: Boolean,
        retry: suspend () -> ApiResponse
    ): ApiResponse {
        // The branches are checked in order and each one returns, so a 446 or incompatible-token
        // error is never retried, even where a later branch would also match.
        val isError = response is ErrorResult
        // soft logging: require a fresh token
        if (isError && response.error.code == 446) {
            AppLogger.log("checkResponse: soft logging require a fresh token")
            return ErrorResult(response.error)
        }
        // An incompatible token is rewritten as a 401 that keeps the message, details and
        // exception, so callers treat it like an expired session; it is returned here, not
        // retried.
        if (isError && response.error.exception is IncompatibleTokenException) {
            AppLogger.log("checkResponse: Token incompatible, from a different auth system, expiring")
            return ErrorResult(
                ApiError(
                    401,
                    response.error.message,
                    response.error.details,
                    response.error.exception
                )
            )
        }
        // already retried with a forced token: give up
        if (alreadyForced && isError && response.error.code == 401) {
            AppLogger.log("checkResponse: renewing failed, token expired")
            return ErrorResult(response.error)
        }
        // token expired: retry with a forced login
        if (!alreadyForced && isError && response.error.code == 401) {
            AppLogger.log("checkResponse: Token expired, renewing")

            // The retry's result is returned here without another check; the callers' retry
            // lambdas pass forceRefresh true, so a 401 from that attempt hits the give-up branch
            // inside its own check.
            return retry()
        }

        return response
    }

    /**
     * Guards a token lookup: if a specific non-public role was asked for (compared with the public
     * role's value, ignoring case) but the returned token is public, a 401 replaces the success. A
     * null forceAccessToken, or any result that is not a success, passes through unchanged.
     */
    internal fun checkAccessToken(requestResult: ApiResponse, forceAccessToken: String?): ApiResponse {
        if (requestResult is SuccessResult) {
            // This is an unchecked cast: a success carrying anything other than
            // AccessTokenResponse throws ClassCastException.
            val bearer = requestResult.data as AccessTokenResponse
            if (forceAccessToken != null && !forceAccessToken.equals(Account.Role.PUBLIC.value, ignoreCase = true) && bearer.isPublic) {
                AppLogger.warn("checkAccessToken: expected registered token $forceAccessToken but got unregistered one ${bearer.role} force expiry")
                return ErrorResult(ApiError(401))
            }
        }
        return requestResult
    }

    /**
     * Passes the access token string to block; the first lookup is session-only, but the retry
     * inside requestWithDecoding uses sessionOnly false.
     */
    suspend fun requestWithToken(
        forceAccessToken: String,
        forceRefresh: Boolean = false,
        autoAppendBearer: Boolean = false,
        block: suspend (i: String) -> ApiResponse
    ): ApiResponse = requestWithDecoding(
        forceAccessToken,
        forceRefresh,
        { it.accessTokenResponse.accessToken },
        autoAppendBearer,
        true,
        block
    )

    /**
     * Does a lookup that is neither forced nor session-only and reduces it to its
     * AccessTokenResponse; a network error loses its message here.
     */
    suspend fun fetchToken(i: String?): ApiResponse {
        return when (val response = requestAccessToken(i, false, false)) {
            is SuccessResult -> {
                SuccessResult((response.data as AuthTokenData).accessTokenResponse)
            }

            is ErrorResult -> ErrorResult(response.error)
            is EmptyEvent -> EmptyEvent(response.data)
            is NetworkErrorResult -> NetworkErrorResult(null)
        }
    }

    /**
     * Works like fetchToken but asks requestAccessToken for a forced refresh.
     */
    suspend fun fetchTokenForced(i: String?): ApiResponse {
        val request = requestAccessToken(i, true, false)
        return when (request) {
            is SuccessResult -> {
                SuccessResult((request.data as AuthTokenData).accessTokenResponse)
            }

            is ErrorResult -> ErrorResult(request.error)
            is EmptyEvent -> EmptyEvent(request.data)
            is NetworkErrorResult -> NetworkErrorResult(null)
        }
    }

    /**
     * Works like requestWithDecoding, but block receives the whole AuthTokenData; forceAccessToken
     * is passed to the lookup as the client id.
     */
    @JvmName("requestWithFallback")
    internal suspend fun requestWithFallback(
        forceAccessToken: String,
        forceRefresh: Boolean,
        block: suspend (i: AuthTokenData) -> ApiResponse
    ): ApiResponse {
        val accessToken: ApiResponse = when (val request = requestAccessToken(forceAccessToken, forceRefresh, false)) {
            is SuccessResult -> {
                block(request.data as AuthTokenData)
            }

            is ErrorResult -> ErrorResult(request.error)
            is EmptyEvent -> EmptyEvent(request.data)
            is NetworkErrorResult -> NetworkErrorResult(request.message)
        }
        return checkResponse(accessToken, forceRefresh) {
            requestWithFallback(forceAccessToken, true, block)
        }
    }
    
    @JvmName("requestWithDecoding")
    internal suspend fun requestWithDecoding(
        forceAccessToken: String,
        forceRefresh: Boolean,
        decoder: (i: AuthTokenData) -> String?,
        autoAppendBearer: Boolean,
        sessionOnly: Boolean,
        block: suspend (i: String) -> ApiResponse
    ): ApiResponse {
        val accessToken = when (val request = requestAccessToken(forceAccessToken, forceRefresh, sessionOnly)) {
            is SuccessResult -> {
                // A null from the decoder becomes a 401, which checkResponse below turns into one
                // forced retry.
                decoder.invoke(request.data as AuthTokenData)?.let {
                    val token = if (autoAppendBearer) it.toBearerHeader() else it
                    block(token)
                }
                    ?: ErrorResult(ApiError(401))

            }

            is ErrorResult -> ErrorResult(request.error)
            is EmptyEvent -> EmptyEvent(request.data)
            is NetworkErrorResult -> NetworkErrorResult(request.message)
        }
        // The retry always decodes the access token and uses sessionOnly false, whatever decoder
        // and sessionOnly the first attempt used.
        return checkResponse(accessToken, forceRefresh) {
            requestWithDecoding(
                forceAccessToken,
                true,
                { it.accessTokenResponse.accessToken },
                autoAppendBearer,
                false,
                block
            )
        }
    }

    /**
     * Callers cast a SuccessResult's data to AuthTokenData, so implementations must put that type
     * there.
     */
    protected abstract suspend fun requestAccessToken(
        clientID: String?,
        forceRefresh: Boolean,
        sessionOnly: Boolean
    ): ApiResponse
}
