/*
 * Adds a list of products to the bag one after another and posts one combined UiState to the
 * LiveData after the last add returns. The caller creates the four Ref holders and passes them in.
 * This class fills them as results arrive, so the error, the network-failure flag, the last
 * success and the finished count are all held outside it. Without a connection it posts NoNetwork
 * and tries no add.
 */
package makeup

import androidx.lifecycle.MutableLiveData
import app.result2.ErrorState
import app.result2.NetworkError
import app.result2.SuccessResult
import api.ApiError as ErrorInfo
import app.event.AddToBagProduct as AddAllToBagProduct
import kotlin.jvm.internal.Ref
import logging.AppLogger
import app.prefs.sync.Error
import app.prefs.sync.NoNetwork
import app.prefs.sync.Success
import app.prefs.sync.UiState

/**
 * Adds every product in [productList] to the bag and, once all of them are done,
 * posts a single aggregated result to [resultLiveData].
 */
class AddAllToBagCoroutine(
    private val parentViewModel: MakeUpBagViewModel,
    private val resultLiveData: MutableLiveData<UiState<*>>,
    private val productList: List<AddAllToBagProduct>,
    private val errorRef: Ref.ObjectRef<ErrorInfo?>,
    private val networkOkRef: Ref.BooleanRef,
    private val lastResultRef: Ref.ObjectRef<SuccessResult?>,
    private val completedCounter: Ref.IntRef
) {

    suspend operator fun invoke() {
        if (!parentViewModel.connectivityMonitor.hasNetworkConnection()) {
            resultLiveData.postValue(NoNetwork())
            return
        }
        // The adds run in order inside one coroutine. An empty list never enters the loop, so
        // nothing is posted.
        val iterator = productList.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            val result = parentViewModel.addProductToBag(item.sku, item.id)
            when (result) {
                is ErrorState -> errorRef.element = result.error
                is NetworkError -> networkOkRef.element = true
                is SuccessResult -> lastResultRef.element = result
            }
            // The result is posted only when the counter equals the list size, so the counter must
            // start at 0. With three products, for example, the third add brings it to 3 and
            // triggers the post. A later result of the same kind overwrites an earlier one in its
            // Ref.
            completedCounter.element++
            if (completedCounter.element == productList.size) {
                AppLogger.log("addAllToBagEvent: send result network ${networkOkRef.element} error ${errorRef.element} last $item")
                val error = errorRef.element
                // An error wins over a network failure, which wins over the last success
                resultLiveData.postValue(
                    if (error != null) {
                        Error(error)
                    } else if (networkOkRef.element) {
                        NoNetwork()
                    } else {
                        val last = lastResultRef.element
                        if (last != null) Success(last) else Error(ErrorInfo(message = ""))
                    }
                )
            }
        }
    }
}
