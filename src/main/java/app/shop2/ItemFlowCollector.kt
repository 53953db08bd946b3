/*
 * Collects the source through a SwitchFlowCollector built with 11, the downstream collector and
 * the ItemMapper, once per collect call.
 */
package app.shop2

import app.constraints.SwitchFlowCollector
import app.items.ItemMapper
import ui.Flow
import ui.FlowCollector

class ItemFlowCollector(private val source: Flow<Any?>, private val transform: ItemMapper) {
    suspend fun collect(collector: FlowCollector<Any?>) {
        this.source.collect(SwitchFlowCollector(11, collector, transform))
    }
}
