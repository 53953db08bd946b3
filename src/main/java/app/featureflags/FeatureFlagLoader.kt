/*
 * Reads a fixed list of flag decisions from the manager's user context, turns them into one
 * FeatureFlags value, and writes it to the flag repository's DataStore through FeatureFlagsSaver.
 * If the manager has no user context yet, or reading a decision variable throws
 * JsonParseException, an all-off FeatureFlags is written instead. Because of this, every call to
 * load overwrites the stored flags. OptimizelyManager's init, OptimizelyAttributesUpdater and
 * PeriodicFlagRefresher each create a loader and call load in the manager's scope.
 */
package app.featureflags

import androidx.datastore.preferences.core.edit
import logging.AppLogger
import com.optimizely.ab.config.parser.JsonParseException

class FeatureFlagLoader(private val manager: OptimizelyManager) {

    suspend fun load() {
        // The let block runs only when the manager's user context is non-null. flags is null both
        // in that case and when the catch below fires.
        val flags = manager.optimizely?.let { userContext ->
            val flagKeys = listOf(
                "skin_analysis",
                "app_kill_switch",
                "app_force_upgrade",
                "mobile_inbox",
                "immersive_plp_reviews",
                "app_biometric_auth",
                "vto-build-look",
                "app_delegated_auth",
                "braze_in_app_messages",
                "shop_your_matches",
            )
            // One call returns a map from flag key to decision. A key missing from the map reads
            // as null below, and that field then takes its default.
            val decisions = userContext.decideForKeys(flagKeys, emptyList())
            // Only JsonParseException is caught. It yields null, so the all-off fallback below is
            // what gets saved.
            try {
                val skinAnalysis = decisions["skin_analysis"]
                val appKillSwitch = decisions["app_kill_switch"]
                val appForceUpgrade = decisions["app_force_upgrade"]
                val mobileInbox = decisions["mobile_inbox"]
                val immersivePlpReviews = decisions["immersive_plp_reviews"]
                val appBiometricAuth = decisions["app_biometric_auth"]
                val vtoBuild = decisions["vto-build-look"]
                val appDelegatedAuthLogin = decisions["app_delegated_auth"]
                val brazeInAppMessages = decisions["braze_in_app_messages"]
                val shopYourMatches = decisions["shop_your_matches"]

                // Variables are read whether or not their flag is enabled. For example,
                // minimum_version is read even when app_force_upgrade is off. A missing decision
                // or variable falls back to false or an empty string, and the review thresholds
                // fall back to Int.MAX_VALUE and Double.MAX_VALUE.
                FeatureFlags(
                    killSwitch = appKillSwitch?.enabled ?: false,
                    redirectToWeb = appKillSwitch?.variables?.getValue("redirect_to_web", Boolean::class.java) ?: false,
                    skinAnalysis = skinAnalysis?.enabled ?: false,
                    appUpgrade = appForceUpgrade?.enabled ?: false,
                    appMinimumVersion = appForceUpgrade?.variables?.getValue("minimum_version", String::class.java) ?: "",
                    appRecommendedVersion = appForceUpgrade?.variables?.getValue("recommended_version", String::class.java) ?: "",
                    mobileInbox = mobileInbox?.enabled ?: false,
                    immersiveReviewState = ReviewState(
                        immersivePlpReviews?.enabled ?: false,
                        immersivePlpReviews?.variables?.getValue("minimum_review_count", Int::class.java) ?: Int.MAX_VALUE,
                        immersivePlpReviews?.variables?.getValue("minimum_average_review", Double::class.java) ?: Double.MAX_VALUE,
                    ),
                    biometricAuth = appBiometricAuth?.enabled ?: false,
                    vtoLookBuilder = vtoBuild?.enabled ?: false,
                    delegatedAuth = appDelegatedAuthLogin?.enabled ?: false,
                    inAppMessages = brazeInAppMessages?.enabled ?: false,
                    alveVex = shopYourMatches?.enabled ?: false,
                ).also {
                    AppLogger.debug("loadFeatureFlags: current flags $it")
                }
            } catch (jsonParseException: JsonParseException) {
                AppLogger.error("loadFeatureFlags exception found", throwable = jsonParseException)
                null
            }
        }
        // This fallback sets immersiveReviewState to null, while a missing decision above still
        // produces a ReviewState built from default values.
        val persistedValue = flags ?: FeatureFlags(
            killSwitch = false,
            redirectToWeb = false,
            skinAnalysis = false,
            appUpgrade = false,
            appMinimumVersion = "",
            appRecommendedVersion = "",
            mobileInbox = false,
            immersiveReviewState = null,
            biometricAuth = false,
            vtoLookBuilder = false,
            delegatedAuth = false,
            inAppMessages = false,
            alveVex = false,
        )
        // DataStore's edit runs the saver inside one transaction and suspends until the write is
        // committed.
        persistedValue.let { value ->
            manager.featureFlagRepository.context.dataStore.edit { preferences ->
                FeatureFlagsSaver(value).save(preferences)
            }
        }
    }
}
