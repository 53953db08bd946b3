/*
 * Translates an API response into an authentication result. An error keeps its ApiError as the
 * aliased account error. A success casts the payload to AccessTokenResponse and converts it into
 * token data through AppInterfaceAdapter. An empty event yields a token result holding null, and a
 * network failure yields a new NetworkError.
 */
package app.mapper2

import account.model.ErrorResult as AuthError
import account.model.AuthResult
import account.model.NetworkError
import account.model.TokenResult
import app.account2.AppInterfaceAdapter
import app.api.Mapper
import app.api2.ApiResponse
import app.api2.EmptyEvent
import app.api2.ErrorResult
import app.api2.NetworkErrorResult
import app.api2.SuccessResult
import com.elvalin.mothership.model.AccessTokenResponse

class AuthResultMapper : Mapper {

    override fun map(value: Any?): Any? {
        return toAuthResult(value as ApiResponse)
    }

    fun toAuthResult(value: ApiResponse): AuthResult {
        if (value is ErrorResult) return AuthError(value.error)
        if (value is SuccessResult) return TokenResult(
            AppInterfaceAdapter.toAccessTokenData(value.data as AccessTokenResponse)
        )
        // Callers must handle a TokenResult with no data, which marks an empty response rather
        // than a failure.
        if (value is EmptyEvent) return TokenResult(null)
        return if (value is NetworkErrorResult) {
            NetworkError()
        } else {
            throw NoWhenBranchMatchedException()
        }
    }
}
