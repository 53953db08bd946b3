// Stand-in for a kotlinx-coroutines flow operator's wrapper flow: collecting it collects the flow it wraps.
package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FlowWrapper(private val source: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = source.collect(collector)
}
