/*
 * Watches the "dataAnalysis" setting from the holder's primary slot, which must be a
 * SettingsRepository, and passes it to an AppEventCollector; consecutive repeats are dropped, so
 * only actual changes arrive.
 */
package analytics.schema

import app.image.ReceiverDispatchFunction as DependencyKey
import app.events.AppEventCollector
import app.prefs.sync.SettingsRepository
import app.process.DualSlotHolder
import kotlinx.coroutines.flow.distinctUntilChanged

class ContextFlowCollector(
    private val contextHolder: DualSlotHolder,
    private val scope: DependencyKey,
) {
    suspend fun collectContext() {
        (contextHolder.primary as SettingsRepository).observeBooleanSetting("dataAnalysis")
            .distinctUntilChanged()
            .collect(AppEventCollector(10, scope))
    }
}
