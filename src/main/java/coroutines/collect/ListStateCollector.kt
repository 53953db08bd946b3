package coroutines.collect

import app.bridge.MutableState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects a content flow into [list] and shows it in [state]: each value is added to the list and the
 * state gets the list so far. [variant] is the continuation's (0 ListCollectContinuation, 1
 * PairCollectContinuation); nothing beside them shows the two collect differently.
 */
class ListStateCollector(
    val list: ArrayList<Any?>,
    val state: MutableState<Any?>,
    val variant: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        list.add(value)
        state.value = list.toList()
    }
}
