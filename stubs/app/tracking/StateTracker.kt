// Stands in for a holder of a state flow and a flow over it under the names the code uses.
package app.tracking

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

class StateTracker(val state: StateFlow<Any?>)

class StateStream(private val state: StateFlow<Any?>, private val skip: Int) : Flow<Any?> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Any?>) {
        var seen = 0
        state.collect { if (seen++ >= skip) collector.emit(it) }
    }
}
