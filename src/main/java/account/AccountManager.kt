package account

import auth.AuthState
import coroutines.SuspendTask
import kotlinx.coroutines.CoroutineDispatcher

/** The account side of the wishlist loader: the dispatcher account calls run on and the auth state of a key. */
interface AccountManager {
    val dispatcher: CoroutineDispatcher
    suspend fun authState(key: String): AuthState
}

/** Reads the auth state of [key] from [accountManager]; [continuation] is unused. */
class AccountStatusTask(
    private val accountManager: AccountManager,
    private val key: String,
    private val continuation: Any?,
) : SuspendTask {
    override suspend fun run(): Any? = accountManager.authState(key)
}
