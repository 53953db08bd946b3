package app.featureflags

import androidx.datastore.preferences.core.edit
import logging.AppLogger
import com.optimizely.ab.config.parser.JsonParseException

/**
 * Reads the listed flags from the current user context and always writes a FeatureFlags value to
 * the data store, so a failed or skipped read replaces the stored flags with the all-off defaults.
 */
class FeatureFlagLoader(private val manager: OptimizelyManager) {

    suspend fun load() {
        // When optimizely is null no decisions are made and flags stays null, so the defaults
        // below are persisted.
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
            // A key missing from the result gives null here, and every field below then falls back
            // to off, an empty string or a maximum threshold.
            val decisions = userContext.decideForKeys(flagKeys, emptyList())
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

                FeatureFlags(
                    appKillSwitch = appKillSwitch?.enabled ?: false,
                    appKillSwitchRedirectToShopify = appKillSwitch?.variables?.getValue("redirect_to_web", Boolean::class.java) ?: false,
                    skinAnalysis = skinAnalysis?.enabled ?: false,
                    appForceUpgrade = appForceUpgrade?.enabled ?: false,
                    minimumVersion = appForceUpgrade?.variables?.getValue("minimum_version", String::class.java) ?: "",
                    recommendedVersion = appForceUpgrade?.variables?.getValue("recommended_version", String::class.java) ?: "",
                    appInbox = mobileInbox?.enabled ?: false,
                    reviewState = ReviewState(
                        isEnabled = immersivePlpReviews?.enabled ?: false,
                        minimumReviewCount = immersivePlpReviews?.variables?.getValue("minimum_review_count", Int::class.java) ?: Int.MAX_VALUE,
                        minimumAverageReview = immersivePlpReviews?.variables?.getValue("minimum_average_review", Double::class.java) ?: Double.MAX_VALUE,
                    ),
                    appBiometricAuth = appBiometricAuth?.enabled ?: false,
                    vtoBuild = vtoBuild?.enabled ?: false,
                    delegatedAuthLogin = appDelegatedAuthLogin?.enabled ?: false,
                    brazeInAppMessages = brazeInAppMessages?.enabled ?: false,
                    shopYourMatches = shopYourMatches?.enabled ?: false,
                ).also {
                    AppLogger.debug("loadFeatureFlags: current flags $it")
                }
            } catch (jsonParseException: JsonParseException) {
                AppLogger.error("loadFeatureFlags exception found", throwable = jsonParseException)
                null
            }
        }
        // Unlike the success path, this fallback leaves reviewState null instead of building a
        // disabled ReviewState.
        val persistedValue = flags ?: FeatureFlags(
            appKillSwitch = false,
            appKillSwitchRedirectToShopify = false,
            skinAnalysis = false,
            appForceUpgrade = false,
            minimumVersion = "",
            recommendedVersion = "",
            appInbox = false,
            reviewState = null,
            appBiometricAuth = false,
            vtoBuild = false,
            delegatedAuthLogin = false,
            brazeInAppMessages = false,
            shopYourMatches = false,
        )
        persistedValue.let { value ->
            manager.featureFlagRepository.context.featureFlagDataStore.edit { preferences ->
                preferences.saveFeatureFlags(value)
            }
        }
    }
}
