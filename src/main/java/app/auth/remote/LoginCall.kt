/*
 * Passes the username and UserLookData unchanged to the data source's saveMyLook call and returns
 * its result without checking or mapping it.
 */
package app.auth.remote

import app.account3.UserLookData
import kotlinx.coroutines.CoroutineScope

class LoginCall(
    private val repository: AuthRepository,
    private val username: String,
    private val credentials: UserLookData,
) : suspend (CoroutineScope) -> Any {
    override suspend fun invoke(scope: CoroutineScope): Any = repository.dataSource.saveMyLook(username, credentials)
}
