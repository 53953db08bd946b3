/*
 * Forwards the token to the data source's logout call and returns whatever it yields, unmapped.
 */
package app.auth.remote

import kotlinx.coroutines.CoroutineScope

class LogoutCall(
    private val repository: AuthRepository,
    private val token: String,
) : suspend (CoroutineScope) -> Any {
    override suspend operator fun invoke(scope: CoroutineScope) = repository.dataSource.logout(token)
}
