/*
 * Calls the account endpoint with the saved access and session tokens, lowercasing the endpoint
 * and sending the access token as a bearer header; if either token is missing it returns a 401
 * without making any call.
 */
package app.auth4

import app.api2.ApiResponse
import app.api2.ErrorResult
import auth.AuthTokenData
import api.ApiError
import app.ui3.toBearerHeader

class AuthorizedRequestContinuation(
    val session: TokenAuthSession,
    val endpoint: String
) {
    suspend operator fun invoke(authTokenData: AuthTokenData): ApiResponse {
        val accessToken = authTokenData.accessTokenResponse.accessToken
        val sessionToken = authTokenData.accessTokenResponse.sessionToken
        return if (accessToken != null && sessionToken != null) {
            val response = session.refreshService.getAccount(
                endpoint.lowercase(),
                accessToken.toBearerHeader(),
                sessionToken
            )
            session.apiService.toResult(response)
        } else {
            ErrorResult(ApiError(401))
        }
    }
}
