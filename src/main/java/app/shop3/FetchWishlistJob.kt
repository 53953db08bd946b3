/*
 * Fetches the wishlist for the current locale and publishes the outcome to a shared result flow.
 * The class is itself a suspend function over CoroutineScope, so it can be passed straight to a
 * launch; invoke just calls execute, and the extra constructor drops its continuation and keeps
 * the other two arguments.
 */
package app.shop3

import api.ApiFailure
import api.ApiSuccess
import app.coroutine.FetchWishlistBlock
import app.prefs.sync.Error
import app.prefs.sync.Success
import app.prefs.sync.UiState
import api.ApiError
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import logging.AppLogger

class FetchWishlistJob(
    private val repository: SessionViewModel,
    private val resultState: MutableStateFlow<UiState<*>>
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The launched form the decompiled callers build (continuation first, then the captured values). */
    constructor(
        @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
        repository: SessionViewModel,
        resultState: MutableStateFlow<UiState<*>>
    ) : this(repository, resultState)

    /** Launched in a scope: runs the fetch. */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = execute()

    suspend fun execute() {
        // Runs FetchWishlistBlock on the wishlist repository's own dispatcher, switching back to
        // the caller's context once it returns.
        val result = withContext(
            repository.wishlistRepository.dispatcher,
            FetchWishlistBlock(repository.wishlistRepository, repository.getLocaleCode())
        )
        AppLogger.debug("getWishlist $result")
        if (result is ApiSuccess) {
            resultState.value = Success(result)
        } else if (result is ApiFailure) {
            resultState.value = Error(result.error)
        } else {
            resultState.value = Error(ApiError(message = ""))
        }
    }
}
