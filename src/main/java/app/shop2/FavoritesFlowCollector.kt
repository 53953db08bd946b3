/*
 * A Flow whose collect sends the source through a SwitchFlowCollector built with 9, the downstream
 * collector and the FavoritesMapper.
 */
package app.shop2

import app.account2.DecisionCoordinator as FavoritesMapper
import app.constraints.SwitchFlowCollector
import ui.Flow
import ui.FlowCollector

class FavoritesFlowCollector(private val source: Flow<Any?>, private val transform: FavoritesMapper) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        this.source.collect(SwitchFlowCollector(9, collector, transform))
    }
}
