/*
 * Copies the user's store, login state and account data onto the manager and into the user
 * context's attributes, then starts a flag reload. StartupCoordinator calls it each time those
 * inputs change. The reload is launched without being awaited, so update returns before the new
 * flags are saved.
 */
package app.featureflags

import account.model.CustomerProfile
import logging.AppLogger
import app.prefs.sync.StoreLocationData
import app.flow.VersionScheme
import java.util.HashMap
import java.util.Locale
import kotlinx.coroutines.launch

class OptimizelyAttributesUpdater(private val manager: OptimizelyManager) {

    suspend fun update(storeConfig: StoreLocationData, loggedIn: Boolean, accountData: CustomerProfile) {
        // Locale.ENGLISH keeps the lowercasing independent of the device locale.
        manager.storeCode = storeConfig.storeCode.code.lowercase(Locale.ENGLISH)
        manager.loggedIn = loggedIn

        // The size string is only logged; let discards it. The result is true when any customer
        // attribute has key APP_INBOX_TEST and value ENABLED, compared case-insensitively. A null
        // attribute list gives false through the == true check.
        val hasAppAccessInbox =
            accountData
                .customerAttributes
                ?.size
                .toString()
                .also {
                    AppLogger.debug("hasAppAccessInbox: $it")
                }
                .let {
                    accountData.customerAttributes?.any { attribute ->
                        attribute.key.equals("APP_INBOX_TEST", true) && attribute.value.equals("ENABLED", true)
                    } == true
                }
        manager.appInboxAccess = hasAppAccessInbox

        // The parsed version is reformatted as major.minor.patch with an empty suffix.
        val appVersion = VersionScheme.DEFAULT_SCHEME.parse("1.47.0")
        val attributes: HashMap<String, Any?> = hashMapOf(
            "isAnonymous" to !manager.loggedIn,
            "deviceType" to "mobile",
            "platform" to "android",
            "appVersion" to String.format("%d.%d.%d%s", appVersion.major, appVersion.minor, appVersion.patch, ""),
            "appInboxAccess" to manager.appInboxAccess,
        )
        manager.storeCode?.let { storeCode ->
            attributes["storeCode"] = storeCode
        }
        // With no user context, setAttribute is skipped, but each entry is still logged.
        attributes.entries.forEach { entry ->
            manager.optimizely?.setAttribute(entry.key, entry.value)
            AppLogger.debug("startOptimizely update attributes $entry")
        }
        manager.scope.launch(manager.dispatcher) { FeatureFlagLoader(manager).load() }
    }
}
