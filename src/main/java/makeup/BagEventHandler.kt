package makeup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.result2.SuccessResult
import bridge.BridgeMessage
import app.handlers.CaptureDispatcher as HandleEventResult
import com.elvalin.magic.vto.presentation.VRMakeUpStudioFragment
import app.dispatch3.ObserverFunctionAdapter
import api.ApiError as ErrorInfo
import app.event.AddAllToBagEvent
import app.event.AddToBagEvent
import app.event.InAppMessage
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.nullable
import kotlin.jvm.internal.Ref
import app.prefs.sync.Loading
import app.prefs.sync.UiState

/**
 * Decodes the bag event carried by [message] and runs it on the fragment's view model.
 *
 * [AddToBagEvent] adds a single product, [AddAllToBagEvent] adds every listed product
 * and aggregates the outcome. Any other event is ignored. The resulting state is
 * observed on the fragment's view lifecycle.
 *
 * @property fragment The hosting fragment (supplies lifecycle, JSON decoder and view model).
 */
class BagEventHandler(
    private val fragment: VRMakeUpStudioFragment,
    private val message: BridgeMessage
) {

    /**
     * A missing payload, or one that decodes to JSON null, leaves the event null, so nothing is
     * launched or observed.
     */
    fun run() {
        val payload = message.payload
        val event: InAppMessage? = if (payload != null) {
            // The nullable serializer turns a literal null payload into a null event; malformed
            // JSON still throws from decodeFromString.
            fragment.json.decodeFromString(InAppMessage.serializer().nullable, payload)
        } else {
            null
        }
        val result: LiveData<UiState<*>>? = when (event) {
            is AddToBagEvent -> {
                val viewModel = fragment.viewModel
                // The flow starts at Loading, so the observer shows Loading before the add
                // finishes.
                val resultFlow = MutableStateFlow<UiState<*>>(Loading(null))
                viewModel.viewModelScope.launch { AddToBagCoroutine(viewModel, resultFlow, event)() }
                resultFlow.asLiveData()
            }
            is AddAllToBagEvent -> {
                val viewModel = fragment.viewModel
                val resultLiveData = MutableLiveData<UiState<*>>(Loading(null))
                // Fresh holders for each event, so errors and counts from an earlier add-all never
                // leak into this one.
                val errorRef = Ref.ObjectRef<ErrorInfo?>()
                val networkOkRef = Ref.BooleanRef()
                val lastResultRef = Ref.ObjectRef<SuccessResult?>()
                val completedCounter = Ref.IntRef()
                val products = event.data.products
                // Clearing only drops the stored handles; tracking jobs already started keep
                // running.
                viewModel.pendingJobs.clear()
                viewModel.viewModelScope.launch {
                    AddAllToBagCoroutine(
                        viewModel,
                        resultLiveData,
                        products,
                        errorRef,
                        networkOkRef,
                        lastResultRef,
                        completedCounter
                    )()
                }
                resultLiveData
            }
            else -> null
        }
        // Other event types yield null and nothing is observed. Observing on the view lifecycle
        // stops delivery once the view is destroyed.
        result?.observe(fragment.viewLifecycleOwner, ObserverFunctionAdapter { HandleEventResult(20, fragment)(it) })
    }
}
