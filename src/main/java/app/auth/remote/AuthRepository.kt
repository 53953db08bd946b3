package app.auth.remote

import account.model.AccountResponseContract
import app.binding.MothershipApi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class AuthRepository(
    val dataSource: MothershipApi,
    val ioDispatcher: CoroutineDispatcher
) : account.AccountManager {
    override val dispatcher: CoroutineDispatcher get() = ioDispatcher

    /** Logged in while the backend answers the account of [key]; otherwise logged out. */
    override suspend fun authState(key: String): auth.AuthState =
        if (getAccount(key) != null) auth.LoggedIn(key) else auth.LoggedOut.instance
    // Loads the account on the IO dispatcher so the caller's thread is not blocked.
    suspend fun runOnIo(token: String): AccountResponseContract? =
        withContext(ioDispatcher) {
            // The account call answers a profile, an ErrorResult2, or the empty / no-network
            // results; anything else gives null.
            dataSource.fetchCustomerProfile(token) as? AccountResponseContract
        }

    /** The account for [id], as runOnIo loads it. */
    suspend fun getAccount(id: String): AccountResponseContract? = runOnIo(id)
}
