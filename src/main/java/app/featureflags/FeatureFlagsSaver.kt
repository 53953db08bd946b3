/*
 * Writes one FeatureFlags snapshot into caller-supplied MutablePreferences under the same keys the
 * repository reads. Each call sets every key and removes none, so every value written by an
 * earlier snapshot is overwritten.
 */
package app.featureflags

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

class FeatureFlagsSaver(
    private val flags: FeatureFlags
) {

    suspend fun save(preferences: MutablePreferences) {
        preferences[booleanPreferencesKey("app_kill_switch")] = flags.killSwitch
        preferences[booleanPreferencesKey("redirect_to_web")] = flags.redirectToWeb
        preferences[booleanPreferencesKey("skin_analysis")] = flags.skinAnalysis
        preferences[booleanPreferencesKey("in_app_update")] = flags.appUpgrade
        preferences[stringPreferencesKey("iau_minimum_version")] = flags.appMinimumVersion
        preferences[stringPreferencesKey("iau_recommended_version")] = flags.appRecommendedVersion
        preferences[booleanPreferencesKey("mobile_inbox")] = flags.mobileInbox
        // A null review state is written as false with the largest Int and Double thresholds.
        // Reading it back therefore gives ReviewState(false, Int.MAX_VALUE, Double.MAX_VALUE), not
        // null, so null does not survive a round trip.
        preferences[booleanPreferencesKey("immersive_plp_reviews")] = flags.immersiveReviewState?.immersivePLPReviews ?: false
        preferences[intPreferencesKey("minimum_review_count")] = flags.immersiveReviewState?.minimumReviewsForImmersivePLP ?: Int.MAX_VALUE
        preferences[doublePreferencesKey("minimum_average_review")] = flags.immersiveReviewState?.averageReviewForImmersivePLP ?: Double.MAX_VALUE
        preferences[booleanPreferencesKey("app_biometric_auth")] = flags.biometricAuth
        preferences[booleanPreferencesKey("vto-build-look")] = flags.vtoLookBuilder
        preferences[booleanPreferencesKey("app_delegated_auth")] = flags.delegatedAuth
        preferences[booleanPreferencesKey("braze_in_app_messages")] = flags.inAppMessages
        preferences[booleanPreferencesKey("shop_your_matches")] = flags.alveVex
    }
}
