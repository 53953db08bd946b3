/*
 * Runs the collection of one flow of item results, wrapping the downstream collector in an
 * AuthStateCollector fixed to mode 0 so item errors are checked before forwarding.
 */
package app.shop2

import app.account2.AppHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import shop.page.result.ItemsResult

/**
 * Collects [flow] into [collector] through an [AuthStateCollector].
 */
class AuthCollectCoroutine(
    val flow: Flow<ItemsResult>,
    val settings: AppHelper
) {

    suspend fun run(collector: FlowCollector<Any?>) {
        flow.collect(
            AuthStateCollector(
                downstream = collector,
                settings = settings,
                mode = 0
            )
        )
    }
}
