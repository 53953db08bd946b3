// Stand-in for kotlinx-coroutines' flow { } builder as the code names it (app.flows.BlockFlow): a cold
// flow that runs its block with the collector as receiver each time it is collected.
package app.flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

class BlockFlow(private val block: suspend FlowCollector<Any?>.() -> Unit) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = flow(block).collect(collector)
}
