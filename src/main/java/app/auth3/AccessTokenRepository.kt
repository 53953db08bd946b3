/*
 * Keeps the access token encrypted in the AuthPreferences store and returns a usable token to
 * callers, refreshing it through a caller-supplied callback when needed. Both public entry points
 * wrap the shared resolver in sessionState calls. The resolver decrypts the stored token, asks the
 * caller's validator about it, and then either returns the token, refreshes it through
 * refreshToken, or reports an incompatible token. Every save goes through
 * AuthPreferencesCrypto.encrypt.
 */
package app.auth3

import Ai.f_2
import app.api2.ApiResponse
import app.api2.EmptyEvent
import app.api2.ErrorResult
import app.api2.NetworkErrorResult
import app.api2.SuccessResult
import app.auth4.IncompatibleTokenError
import api.ApiError
import auth.AuthTokenData
import auth.TokenValidation
import bj.c_2
import com.elvalin.mothership.AuthPreferences
import com.elvalin.mothership.model.AccessTokenResponse
import e2.j
import ui.l
import ui.r_2
import java.util.concurrent.TimeUnit

class AccessTokenRepository(
    private val authPreferencesStore: j<AuthPreferences>
) {
    /**
     * The fallback block emits a default AuthPreferences, whose empty data makes
     * AuthPreferencesCrypto.decrypt return an empty token with expiry -1.
     */
    private val authPreferencesFlow = r_2(authPreferencesStore.data) {
        emit(AuthPreferences.getDefaultInstance())
    }

    private val sessionState = f_2.a()

    /**
     * Returns true once the token is stored with expiry 0; a null response stores nothing and
     * returns false.
     */
    suspend fun saveAccessToken(accessTokenResponse: AccessTokenResponse?): Boolean {
        if (accessTokenResponse != null) {
            authPreferencesStore.a {
                AuthPreferencesCrypto.encrypt(AuthTokenData(accessTokenResponse, 0))
            }
            return true
        }
        return false
    }

    /**
     * Calls are serialised by [sessionState], so only one read or refresh of the token runs at a time.
     */
    suspend fun getAccessToken(
        locale: String,
        validateAccessToken: (AccessTokenResponse) -> TokenValidation,
        ignoreValidation: Boolean,
        refreshToken: suspend (String, AccessTokenResponse?) -> ApiResponse,
    ): ApiResponse {
        sessionState.d(null)

        // The finally block runs sessionState.f even when the resolver throws, so every d call is
        // paired with an f call.
        return try {
            getAccessToken(locale, validateAccessToken, refreshToken, false, ignoreValidation)
        } finally {
            sessionState.f(null)
        }
    }

    /**
     * Same as getAccessToken, but passes forceRefresh = true, so a token that needs refreshing is
     * refreshed even when it is unexpired and non-blank.
     */
    suspend fun forceRefreshAccessToken(
        locale: String,
        validateAccessToken: (AccessTokenResponse) -> TokenValidation,
        ignoreValidation: Boolean,
        refreshToken: suspend (String, AccessTokenResponse?) -> ApiResponse,
    ): ApiResponse {
        sessionState.d(null)

        return try {
            getAccessToken(locale, validateAccessToken, refreshToken, true, ignoreValidation)
        } finally {
            sessionState.f(null)
        }
    }

    @JvmName("resolveAccessToken")
    suspend fun getAccessToken(
        locale: String,
        validateAccessToken: (AccessTokenResponse) -> TokenValidation,
        callback: suspend (String, AccessTokenResponse?) -> ApiResponse,
        forceRefresh: Boolean,
        ignoreValidation: Boolean,
    ): ApiResponse {
        val authTokenData = authPreferencesFlow.l().let { AuthPreferencesCrypto.decrypt(it) }
        val accessTokenResponse = authTokenData.accessTokenResponse
        val validateToken = validateAccessToken(accessTokenResponse)
        // ignoreValidation takes the refresh branch whatever the validator says. For example, with
        // ignoreValidation = true, a non-blank token and a future expiry, the result is still
        // SuccessResult and the callback is not called.
        val needsRefresh = ignoreValidation || validateToken.needsRefresh

        /**
         * Tokens saved without an expiry (0) fail the expiry check and are refreshed.
         */
        return if (needsRefresh || validateToken.isForced) {
            // If the token is forced but not due, the refresh runs without the stored token, so
            // the callback receives null.
            if (!needsRefresh && validateToken.isForced) {
                refreshToken(locale, callback = callback)
            } else if (
                forceRefresh ||
                accessTokenResponse.accessToken.isNullOrBlank() ||
                System.currentTimeMillis() >= authTokenData.expiry
            ) {
                refreshToken(locale, accessTokenResponse, callback)
            } else {
                SuccessResult(authTokenData)
            }
        } else {
            // This branch is reached when the validator reports neither needsRefresh nor isForced;
            // it returns an IncompatibleTokenError naming isLegacy and stores nothing.
            val message = "AccessTokenResponse.Legacy = ${accessTokenResponse.isLegacy} unexpected"
            c_2.a.b("incompatibleError: token incompatible - $message")

            ErrorResult(
                error = ApiError(
                    error = IncompatibleTokenError(message)
                )
            )
        }
    }

    suspend fun refreshToken(
        locale: String,
        authTokenResponse: AccessTokenResponse? = null,
        callback: suspend (String, AccessTokenResponse?) -> ApiResponse,
    ): ApiResponse {
        val isTokenRefreshed: ApiResponse
        // The time is taken before the callback runs, so the expiry counts from when the request
        // started.
        val time = System.currentTimeMillis()
        // Only a success writes to the store, and its data must be an AccessTokenResponse or the
        // cast throws. Errors and empty events keep their payload, but a network error becomes
        // NetworkErrorResult(null).
        when (val result = callback(locale, authTokenResponse)) {
            is SuccessResult -> {
                val expiry = saveWithExpiry(time, result.data as AccessTokenResponse)
                isTokenRefreshed = SuccessResult(AuthPreferencesCrypto.decrypt(expiry))
            }

            is ErrorResult -> isTokenRefreshed = ErrorResult(result.error)
            is EmptyEvent -> isTokenRefreshed = EmptyEvent(result.value)
            is NetworkErrorResult -> isTokenRefreshed = NetworkErrorResult(null)
        }
        return isTokenRefreshed
    }

    private suspend fun saveWithExpiry(time: Long, token: AccessTokenResponse): AuthPreferences {
        // A missing expiresIn defaults to 3600 s. For example, expiresIn 60 at time 1,000,000 ms
        // gives an expiry of 1,060,000 ms.
        val expiry = (token.expiresIn ?: 3600L)
            .run { TimeUnit.SECONDS.toMillis(this) + time }
        return authPreferencesStore.a {
            AuthPreferencesCrypto.encrypt(AuthTokenData(token, expiry))
        }
    }

    /**
     * Uses the same save path as a successful refresh; any non-success response stores nothing and
     * returns false.
     */
    suspend fun saveIfSuccess(apiResponse: ApiResponse): Boolean {
        if (apiResponse is SuccessResult) {
            val time = System.currentTimeMillis()
            val token = apiResponse.data as AccessTokenResponse
            saveWithExpiry(time, token)
            return true
        }
        return false
    }
}
