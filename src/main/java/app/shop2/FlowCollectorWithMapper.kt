/*
 * Collects the source through an AuthStateCollector given the downstream collector, the AppHelper
 * and 2; not a Flow itself.
 */
package app.shop2

import app.account2.AppHelper
import ui.Flow
import ui.FlowCollector

class FlowCollectorWithMapper(private val source: Flow<Any?>, private val transform: AppHelper) {
    suspend fun collect(collector: FlowCollector<Any?>) {
        this.source.collect(AuthStateCollector(collector, transform, 2))
    }
}
