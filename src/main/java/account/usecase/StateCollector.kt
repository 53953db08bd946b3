/*
 * Collects every value of a flow through a SwitchFlowCollector that wraps the caller's
 * FlowCollector and a ContextHolder, and invoke suspends until that flow completes.
 */
package account.usecase

import app.constraints.SwitchFlowCollector
import app.preferences.ContextHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.account3.Content as UserOptions

class StateCollector(
    private val flow: Flow<*>,
    private val collector: ContextHolder
){
    suspend operator fun invoke(flowCollector: FlowCollector<UserOptions?>){
        flow.collect(SwitchFlowCollector(7, flowCollector, collector))
    }
}
