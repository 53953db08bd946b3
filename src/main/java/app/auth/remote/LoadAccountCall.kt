package app.auth.remote

import kotlinx.coroutines.CoroutineScope

/**
 * The saved look (My Look) of the user whose token is saved under [key]: a UserLookData, ResetState
 * while nothing is saved, or an ErrorState (the backend's fetchStoreLocations in the compiled data
 * source).
 */
class LoadAccountCall(
    private val repository: AuthRepository,
    private val key: String,
) : suspend (CoroutineScope) -> Any {
    override suspend fun invoke(scope: CoroutineScope): Any = repository.dataSource.fetchStoreLocations(key)
}
