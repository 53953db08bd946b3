/*
 * Watches store location, login state and non-null user data, and calls the attributes updater
 * with the latest value of each. combine emits only after all three flows have emitted, so no
 * update happens before user data is non-null. collect keeps start suspended for as long as the
 * flows stay active.
 */
package app.featureflags

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull

class StartupCoordinator(private val manager: OptimizelyManager) {

    suspend fun start() {
        val userPreference = manager.userDataStoreRepository
        val storeUpdatedFlow = userPreference.observeStoreLocation().distinctUntilChanged().distinctUntilChanged()
        val accountUpdated = userPreference.observeBooleanSetting("CT_LOGIN").distinctUntilChanged()
        val nonAnonymousCustomerDataFlow = userPreference.observeUserDataFlow().filterNotNull()

        val updater = OptimizelyAttributesUpdater(manager)
        combine(storeUpdatedFlow, accountUpdated, nonAnonymousCustomerDataFlow) { storeLocationData, loggedIn, accountData ->
            updater.update(storeLocationData, loggedIn, accountData)
        }.collect()
    }
}
