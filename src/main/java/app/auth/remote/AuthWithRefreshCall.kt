/*
 * Sends the updated customer profile with the refresh token through updateAccount and maps the
 * outcome to an account result: a Success reloads the account through runOnIo with the same token,
 * an ErrorState becomes ErrorResult2, and Loading becomes AuthSuccess.
 */
package app.auth.remote

import account.model.AccountResponseContract
import account.model.AuthSuccess
import account.model.CustomerProfile
import account.model.ErrorResult2
import app.media.serialization.ErrorState
import app.media.serialization.Loading
import app.media.serialization.Success
import kotlinx.coroutines.CoroutineScope

class AuthWithRefreshCall(
    private val repository: AuthRepository,
    private val refreshToken: String,
    private val request: CustomerProfile,
) : suspend (CoroutineScope) -> AccountResponseContract? {
    override suspend fun invoke(scope: CoroutineScope): AccountResponseContract? =
        when (val response = repository.dataSource.updateAccount(refreshToken, request)) {
            is Success -> repository.runOnIo(refreshToken)
            is ErrorState -> ErrorResult2(response.error)
            is Loading -> AuthSuccess
            else -> throw NoWhenBranchMatchedException()
        }
}
