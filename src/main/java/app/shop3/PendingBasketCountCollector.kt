package app.shop3

import api.ApiError
import app.prefs.sync.Error
import app.prefs.sync.Success
import app.result2.ErrorState
import app.result2.LoadState
import app.result2.SuccessResult
import kotlinx.coroutines.flow.FlowCollector
import logging.AppLogger

/*
 * The basket-count role (kind 13, updateBasketCount) of app.events.AppEventCollector, which is far
 * off (it waits on the home and VallaTix screens); ObserveBasketJob imports it under that name until
 * AppEventCollector compiles. The view model's names are ProductViewModel's own (itemCount, the
 * settings repository userDataStoreRepository).
 */
class PendingBasketCountCollector(@Suppress("UNUSED_PARAMETER") kind: Int, private val target: ProductViewModel) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = updateBasketCount(value as LoadState)

    suspend fun updateBasketCount(result: LoadState) {
        AppLogger.tree.debug("getBasketCount $result")
        val viewModel = target
        when (result) {
            is SuccessResult -> {
                viewModel.loadingState.value = Success(result)
                // On success the quantity is pushed to the count, after loadingState is set.
                viewModel.itemCount.postValue(result.quantity)
            }

            is ErrorState -> {
                val repository = viewModel.userDataStoreRepository
                val code = result.error.code
                // 401/403 mark the login as expired, 446 as a soft login
                if (code == 401 || code == 403) {
                    repository.putExpiredLogin(true)
                } else if (code == 446) {
                    repository.putSoftLogin(true)
                }
                viewModel.loadingState.value = Error(result.error)
            }

            else ->
                viewModel.loadingState.value = Error(ApiError())
        }
    }
}
