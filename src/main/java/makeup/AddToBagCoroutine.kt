/*
 * Adds one product to the bag and writes the outcome into a StateFlow, which the caller observes
 * as LiveData. Without a connection it writes NoNetwork and skips the add.
 */
package makeup

import app.result2.ErrorState
import app.result2.SuccessResult
import api.ApiError as ErrorInfo
import app.event.AddToBagEvent
import kotlinx.coroutines.flow.MutableStateFlow
import logging.AppLogger
import app.prefs.sync.Error
import app.prefs.sync.NoNetwork
import app.prefs.sync.Success
import app.prefs.sync.UiState

/**
 * Adds a single product (SKU + handle) to the bag and publishes the result to [resultFlow].
 */
class AddToBagCoroutine(
    private val parentViewModel: MakeUpBagViewModel,
    private val resultFlow: MutableStateFlow<UiState<*>>,
    private val addToBagEvent: AddToBagEvent
) {
    suspend operator fun invoke() {
        if (!parentViewModel.connectivityMonitor.hasNetworkConnection()) {
            resultFlow.value = NoNetwork()
            return
        }
        // The event's two derived values are passed as SKU and handle, and addProductToBag tries
        // the SKU first.
        val productSkuCode = addToBagEvent.derivedFirst
        val handle = addToBagEvent.derivedSecond
        val result = parentViewModel.addProductToBag(productSkuCode, handle)
        AppLogger.log("addToBagEvent: result $result")
        // Any other state, such as NetworkError, becomes an Error with a default ErrorInfo rather
        // than NoNetwork.
        when (result) {
            is SuccessResult -> resultFlow.value = Success(result)
            is ErrorState -> resultFlow.value = Error(result.error)
            else -> resultFlow.value = Error(ErrorInfo())
        }
    }
}
