/*
 * Reads the login-state flow from the holder's primary slot, which must be a SettingsRepository,
 * and hands each value to a SwitchFlowCollector built with the holder and scope.
 */
package analytics.schema

import app.constraints.SwitchFlowCollector
import app.image.ReceiverDispatchFunction as DependencyKey
import app.prefs.sync.SettingsRepository
import app.process.DualSlotHolder

class ConfigFlowCollector(
    private val contextHolder: DualSlotHolder,
    private val scope: DependencyKey,
) {
    suspend fun collectConfig() {
        (contextHolder.primary as SettingsRepository).observeLoginState()
            .collect(SwitchFlowCollector(13, contextHolder, scope))
    }
}
