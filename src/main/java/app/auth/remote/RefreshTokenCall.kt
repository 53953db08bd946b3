/*
 * Converts the stored token, if there is one, into an AccessTokenResponse and hands it as a
 * SuccessResult to the API service's authRepository.saveIfSuccess, returning that call's Boolean.
 */
package app.auth.remote

import account.model.TokenData
import app.api2.SuccessResult
import app.mapper2.AccessTokenMapper
import kotlinx.coroutines.CoroutineScope
import com.elvalin.mothership.model.AccessTokenResponse

class RefreshTokenCall(
    private val repository: AuthRepository,
    private val refreshToken: String,
    private val oldToken: TokenData?,
) : suspend (CoroutineScope) -> Boolean {
    override suspend operator fun invoke(scope: CoroutineScope): Boolean {
        val shopApi = repository.dataSource.getApiService()
        // A new AccessTokenMapper is built on each call, and a null oldToken skips mapping
        // entirely.
        val token = oldToken?.let { AccessTokenMapper().toAccessTokenResponse(it) }
        // Without a stored token an empty token response is sent.
        return shopApi.authRepository.saveIfSuccess(SuccessResult(token ?: AccessTokenResponse()))
    }
}
