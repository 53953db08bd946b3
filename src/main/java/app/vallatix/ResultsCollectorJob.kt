package app.vallatix

import app.events.AppEventCollector
import kotlinx.coroutines.flow.Flow

/**
 * Suspending job that collects [resultsFlow] into a collector bound to [fragment].
 */
internal class ResultsCollectorJob(
    private val resultsFlow: Flow<*>,
    private val fragment: VallaTixResultsBaseFragment,
) {

    /**
     * Suspends for as long as the flow emits. Cancelling the launching scope stops collection.
     */
    suspend fun collectResults() {
        resultsFlow.collect(AppEventCollector(1, fragment))
    }
}
