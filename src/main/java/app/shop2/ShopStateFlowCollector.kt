/*
 * Collects the shared shop flow through a SwitchFlowCollector built with 10, the downstream
 * collector and the creating ShopCacheRepository.
 */
package app.shop2

import app.constraints.SwitchFlowCollector
import ui.Flow
import ui.FlowCollector

class ShopStateFlowCollector(private val source: Flow<Any?>, private val cacheRepository: ShopCacheRepository) {
    suspend fun collect(collector: FlowCollector<Any?>) {
        this.source.collect(SwitchFlowCollector(10, collector, cacheRepository))
    }
}
