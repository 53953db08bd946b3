/*
 * Turns the feature flag preference store into a stream of FeatureFlags snapshots. Missing keys
 * fall back to defaults: false for switches and empty for version strings, so a store with no keys
 * gives all features off. The key names match the ones FeatureFlagsSaver writes; renaming a key on
 * only one side makes that value read as its default.
 */
package app.featureflags

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class FeatureFlagsRepository(
    val context: Context
) {

    /**
     * catch swaps a failed read for empty preferences, so subscribers get one all-default snapshot
     * instead of an error, and the flow then ends. distinctUntilChanged compares the data-class
     * snapshots, so a store change that leaves every mapped value the same emits nothing.
     */
    fun getFeatureFlags() =
        context.dataStore
            .data
            .catch { emit(emptyPreferences()) }
            .map {
                // The review state exists only when the switch key is stored; its thresholds then
                // default to the largest Int and Double. For example, immersive_plp_reviews=true
                // with no count or average stored gives ReviewState(true, Int.MAX_VALUE,
                // Double.MAX_VALUE).
                FeatureFlags(
                    killSwitch = it[booleanPreferencesKey("app_kill_switch")] ?: false,
                    redirectToWeb = it[booleanPreferencesKey("redirect_to_web")] ?: false,
                    skinAnalysis = it[booleanPreferencesKey("skin_analysis")] ?: false,
                    appUpgrade = it[booleanPreferencesKey("in_app_update")] ?: false,
                    appMinimumVersion = it[stringPreferencesKey("iau_minimum_version")] ?: "",
                    appRecommendedVersion = it[stringPreferencesKey("iau_recommended_version")] ?: "",
                    mobileInbox = it[booleanPreferencesKey("mobile_inbox")] ?: false,
                    biometricAuth = it[booleanPreferencesKey("app_biometric_auth")] ?: false,
                    immersiveReviewState = it[booleanPreferencesKey("immersive_plp_reviews")]?.let { reviewState ->
                        ReviewState(
                            reviewState,
                            it[intPreferencesKey("minimum_review_count")] ?: Int.MAX_VALUE,
                            it[doublePreferencesKey("minimum_average_review")] ?: Double.MAX_VALUE
                        )
                    },
                    vtoLookBuilder = it[booleanPreferencesKey("vto-build-look")] ?: false,
                    delegatedAuth = it[booleanPreferencesKey("app_delegated_auth")] ?: false,
                    inAppMessages = it[booleanPreferencesKey("braze_in_app_messages")] ?: false,
                    alveVex = it[booleanPreferencesKey("shop_your_matches")] ?: false
                )
            }
            .distinctUntilChanged()

    /** Every stored flag value, as the store changes. */
    fun observePreferences() = context.dataStore.data
}
