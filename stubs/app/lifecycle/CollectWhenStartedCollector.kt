package app.lifecycle

import app.bridge.MutableBoolState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Stands in for lifecycle-runtime-compose's collector lambda of collectAsStateWithLifecycle (both
 * of its call sites, [kind] 0 and 1): each value the flow gives becomes the produced state's value.
 */
class CollectWhenStartedCollector(private val scope: MutableBoolState, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        scope.value = value
    }
}
