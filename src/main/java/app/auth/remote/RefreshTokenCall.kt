package app.auth.remote

import account.model.TokenData
import app.api2.SuccessResult
import com.elvalin.mothership.model.AccessTokenResponse

class RefreshTokenCall(
    private val repository: AuthRepository,
    private val refreshToken: String,
    private val oldToken: TokenData?,
) {
    suspend operator fun invoke(): Any? {
        val shopApi = repository.dataSource.shopApi
        // The mapper runs only when an old token exists. Either way the token is wrapped in
        // SuccessResult before the refresh.
        val token = oldToken?.let { repository.dataSource.accessTokenMapper.toAccessTokenResponse(it) }
        // Without a stored token an empty token response is sent.
        return shopApi.authRepository.refreshToken(SuccessResult(token ?: AccessTokenResponse()))
    }
}
