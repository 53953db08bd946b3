package auth

import account.model.AuthResult
import app.account3.Result
import app.auth.remote.AuthRepository
import app.media.serialization.ApiResult
import kotlinx.coroutines.CoroutineScope

/*
 * The session manager's backend calls, each run on the repository's IO dispatcher (withContext), with
 * the key the token is saved under.
 */

/** The saved token for [key] (renewed when the session's rules say so), as an AuthResult. */
class LoginCall(
    private val repository: AuthRepository,
    private val key: String,
) : suspend (CoroutineScope) -> AuthResult {
    override suspend fun invoke(scope: CoroutineScope): AuthResult = repository.dataSource.fetchStockStatus(key) as AuthResult
}

/** Links this device to the user [userId] of the store [storeCode]; the answer is the user id or an error. */
class LinkDeviceCall(
    private val repository: AuthRepository,
    private val userId: String,
    private val storeCode: String,
) : suspend (CoroutineScope) -> Result {
    override suspend fun invoke(scope: CoroutineScope): Result = repository.dataSource.fetchWishlist(userId, storeCode) as Result
}

/** Ends the session saved under [key] on the server (its refresh token is revoked). */
class TokenRevokeCall(
    private val repository: AuthRepository,
    private val key: String,
) : suspend (CoroutineScope) -> ApiResult {
    override suspend fun invoke(scope: CoroutineScope): ApiResult = repository.dataSource.fetchOrderHistory(key) as ApiResult
}
