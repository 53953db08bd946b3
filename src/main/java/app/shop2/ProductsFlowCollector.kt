/*
 * Collects the source through a SwitchFlowCollector built with 8, the downstream collector and the
 * FeedRepository, starting anew on each collect call.
 */
package app.shop2

import app.constraints.SwitchFlowCollector
import app.mothership.data.FeedRepository
import ui.Flow
import ui.FlowCollector

class ProductsFlowCollector(private val source: Flow<Any?>, private val transform: FeedRepository) {
    suspend fun collect(collector: FlowCollector<Any?>) {
        this.source.collect(SwitchFlowCollector(8, collector, transform))
    }
}
