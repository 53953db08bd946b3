/*
 * Loops forever, waiting pollIntervalMinutes plus five minutes before each reload, and launches
 * each reload as its own coroutine so the timing loop does not wait on it.
 */
package app.featureflags

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.minutes

class PeriodicFlagRefresher(private val manager: OptimizelyManager) {

    suspend fun run() {
        val loader = FeatureFlagLoader(manager)
        while (true) {
            delay((manager.pollIntervalMinutes + 5).minutes)
            manager.scope.launch(manager.dispatcher) { loader.load() }
        }
    }
}
