package app.auth.remote

import kotlinx.coroutines.CoroutineScope

/**
 * Deletes the account of the user whose token is saved under [key] (the backend's fetchProductList
 * name in the compiled data source); the answer is the action's result (Success, Loading or
 * ErrorState).
 */
class FetchAccountCall(
    private val repository: AuthRepository,
    private val key: String,
) : suspend (CoroutineScope) -> Any {
    override suspend fun invoke(scope: CoroutineScope): Any = repository.dataSource.fetchProductList(key)
}
