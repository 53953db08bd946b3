package app.auth4

import app.api2.ApiResponse

/**
 * Flow:
 * 1. Request the session for the given user (retrofit)
 * 2. Check the returned access token without a known role
 */
internal suspend fun TokenAuthSession.getSessionLambda(
    userKey: String
): ApiResponse =
    getTokenStore().getToken(userKey)
        .let { apiService.toResult(it) }
        .let { checkAccessToken(it, null) }
