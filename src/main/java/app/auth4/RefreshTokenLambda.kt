package app.auth4

import app.api2.ApiResponse
import app.ui3.toBearerHeader
import com.elvalin.mothership.model.AccessTokenResponse
import kotlinx.coroutines.flow.first
import logging.AppLogger

/**
 * Flow:
 * 1. Read the current user and resolve the anchor from it
 * 2. Request new tokens with the refresh token (retrofit)
 * 3. Check the returned access token, keeping the previous role
 */
internal suspend fun TokenAuthSession.refreshTokenLambda(
    tokenResponse: AccessTokenResponse,
    refreshToken: String,
    email: String,
    clientSecret: String,
): ApiResponse {
    // With no current user the anchor stays null, and the refresh request is sent without one.
    val anchorString = currentUserFlow.first()
        ?.let { apiClient.toAnchor(it) }

    AppLogger.debug("refreshToken previous role ${tokenResponse.role}")

    // The previous role is passed to checkAccessToken, while getSessionLambda passes null.
    return getTokenStore()
        .refreshTokens(
            refreshToken = refreshToken.toBearerHeader(),
            clientSecret = clientSecret,
            anchor = anchorString,
            username = email.lowercase(),
        )
        .let { apiService.toResult(it) }
        .let { checkAccessToken(it, tokenResponse.role) }
}
