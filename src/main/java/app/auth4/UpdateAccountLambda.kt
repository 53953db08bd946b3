package app.auth4

import api.ApiError
import app.api2.ApiResponse
import app.api2.ErrorResult
import app.ui3.toBearerHeader
import auth.AuthTokenData
import com.elvalin.mothership.model.UpdateAccountRequest

/**
 * Flow:
 * 1. Fail with 401 when the session has no access or session token
 * 2. Update the account with the session tokens (retrofit)
 */
internal suspend fun TokenAuthSession.updateAccountLambda(
    email: String,
    sessionToken: String,
    request: UpdateAccountRequest,
    session: AuthTokenData,
): ApiResponse {
    val token = session.accessTokenResponse.accessToken
    val refreshToken = session.accessTokenResponse.sessionToken
    // Both tokens must be present; otherwise a 401 error is returned locally and no request is
    // sent.
    if (token == null || refreshToken == null)
        return ErrorResult(
            ApiError(code = 401),
        )

    // The session's sessionToken goes out as refreshToken, next to the caller's separate
    // sessionToken argument.
    return refreshServiceLazy.value
        .updateAccount(
            storeCode = email.lowercase(),
            token = token.toBearerHeader(),
            sessionToken = refreshToken,
            accountId = sessionToken,
            body = request
        )
        .let { apiService.toResult(it) }
}
