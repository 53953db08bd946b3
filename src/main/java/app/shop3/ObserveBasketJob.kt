/*
 * Without a network connection it sets loadingState to ConfigBaseContinuation and returns;
 * otherwise it collects the basket query for the current locale into PendingBasketCountCollector,
 * suspending while that flow runs.
 */
package app.shop3

import app.shop3.PendingBasketCountCollector as AppEventCollector
import app.prefs.sync.ConfigBaseContinuation

class ObserveBasketJob(private val repository: ProductViewModel) {
    suspend fun execute() {
        if (!repository.connectivityMonitor.hasNetworkConnection()) {
            repository.loadingState.value = ConfigBaseContinuation()
        } else {
            repository.basketDataHolder.queryByName(repository.getLocaleCode()).collect(AppEventCollector(13, repository))
        }
    }
}
