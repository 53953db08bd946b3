package app.auth4

import app.api2.ApiResponse
import logging.AppLogger

/**
 * Flow:
 * 1. Invalidate the backend session using the identity token (retrofit)
 */
internal suspend fun TokenAuthSession.logoutLambda(
    username: String,
    pendingToken: String
): ApiResponse {
    AppLogger.debug("logout after token $username")
    // The username is lowercased, but the token is sent as given, without a bearer prefix.
    return tokenStoreLazy.value.logout(
        storeCode = username.lowercase(),
        refreshToken = pendingToken
    )
        .let { apiService.toResult(it) }
}
