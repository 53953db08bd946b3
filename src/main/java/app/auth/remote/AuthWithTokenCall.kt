package app.auth.remote

import account.model.AccountResponseContract
import account.model.TokenData
import account.usecase.isLoggedOut
import kotlinx.coroutines.CoroutineScope

/**
 * After a renewed login under [key] (a store change), loads the account with the session that
 * [tokenData] now holds, so the customer is read again under the new store.
 */
class AuthWithTokenCall(
    private val repository: AuthRepository,
    private val key: String,
    private val tokenData: TokenData?,
) : suspend (CoroutineScope) -> AccountResponseContract? {
    override suspend fun invoke(scope: CoroutineScope): AccountResponseContract? =
        if (tokenData == null || tokenData.isLoggedOut) null
        else repository.dataSource.fetchCustomerProfile(key) as? AccountResponseContract
}
