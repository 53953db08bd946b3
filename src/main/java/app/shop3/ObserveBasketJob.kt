package app.shop3

import app.events.AppEventCollector
import app.prefs.sync.ConfigBaseContinuation

class ObserveBasketJob(private val repository: ProductViewModel) {
    suspend fun execute() {
        // Without connectivity the basket flow is never collected; loading state gets
        // ConfigBaseContinuation instead.
        if (!repository.getConnectivityMonitor().isSatisfied()) {
            repository.loadingState.value = ConfigBaseContinuation()
        } else {
            repository.basketDataHolder.queryByName(repository.getAuthToken()).collect(AppEventCollector(13, repository))
        }
    }
}
