package app.events

import O0.J0_2
import kotlinx.coroutines.flow.SharedFlow

/**
 * Forwards every value of [flow] to [store]; never completes.
 */
class AppEventCollectingCoroutine(
    val flow: SharedFlow<Float>,
    val store: J0_2
) {
    /**
     * collect on a SharedFlow never returns normally and ends only by cancellation, hence the
     * Nothing return type.
     */
    suspend fun collectEvents(): Nothing {
        flow.collect(AppEventCollector(0, store))
    }
}
