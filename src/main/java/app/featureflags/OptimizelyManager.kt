/*
 * Holds the state shared by the flag classes: the user context, store code, login and inbox flags,
 * the repositories, the dispatcher and a coroutine scope. Creating the manager launches two
 * coroutines. One builds the user context from the stored userId and runs the first flag load; the
 * other runs the periodic refresher. Until the user context is assigned, any load saves the
 * all-off defaults.
 */
package app.featureflags

import logging.AppLogger
import app.prefs.sync.SettingsRepository
import com.optimizely.ab.OptimizelyUserContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class OptimizelyManager(
    featureFlagRepository: FeatureFlagRepository,
    userDataStoreRepository: SettingsRepository,
    dispatcher: CoroutineDispatcher,
) {

    /**
     * Null until init's coroutine assigns it. Readers use ?. and skip their work while it is null.
     */
    var optimizely: OptimizelyUserContext? = null
    var countryCode: String? = null
    var storeCode: String? = null
    var loggedIn: Boolean = false
    var appInboxAccess: Boolean = false

    val featureFlagRepository: FeatureFlagRepository = featureFlagRepository
    val userDataStoreRepository: SettingsRepository = userDataStoreRepository
    val dispatcher: CoroutineDispatcher = dispatcher
    /**
     * SupervisorJob keeps a failing child, such as a load that throws, from cancelling siblings
     * like the refresher loop.
     */
    val scope: CoroutineScope = CoroutineScope(SupervisorJob())
    /**
     * The refresher waits this value plus five minutes, which is 35 minutes by default.
     */
    val pollIntervalMinutes: Long = 30L

    /**
     * Starts Optimizely when the manager is created (the application injects it at start): the user
     * context for the stored user id, the first load of the flags into the flag store, and the
     * periodic refresh.
     */
    init {
        scope.launch(dispatcher) {
            val userId = userDataStoreRepository.getStringSetting("userId") ?: ""
            AppLogger.debug("startOptimizely user $userId")
            optimizely = OptimizelyUserContext(userId)
            FeatureFlagLoader(this@OptimizelyManager).load()
        }
        scope.launch(dispatcher) { PeriodicFlagRefresher(this@OptimizelyManager).run() }
    }

    /**
     * Returns true only when the current CT_LOGIN value is true and the stored CT_USER is missing
     * or lacks "customerAttributes" (compared case-insensitively). xor(true) negates contains, and
     * first() takes only the current emission.
     */
    suspend fun requireUserAccountUpdate(): Boolean {
        if (userDataStoreRepository.observeBooleanSetting("CT_LOGIN").first()) {
            val user = userDataStoreRepository.getStringSetting("CT_USER")
            AppLogger.debug("requireUserAccountUpdate: $user")
            return user == null || user.contains("customerAttributes", true).xor(true)
        }
        return false
    }

    companion object {

        @JvmStatic
        fun trackShopLandingClick(manager: OptimizelyManager) {
            AppLogger.debug("trackEvent app_shop_landing_click")
            manager.optimizely?.trackEvent("app_shop_landing_click")
        }
    }
}
