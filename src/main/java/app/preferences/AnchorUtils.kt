package app.preferences

import app.constraints.DependencyKey
import app.featureflags.FeatureFlagsRepository
import app.prefs.sync.DebugSettingsRepository
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

object AnchorUtils {
    /**
     * Which sign-in the backend clients use: the delegated-auth flag (app_delegated_auth), as it
     * changes. The debug settings carry no override of their own.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun authSelector(
        featureFlagsRepository: FeatureFlagsRepository,
        debugSettingsRepository: DebugSettingsRepository,
    ): DependencyKey =
        DependencyKey(featureFlagsRepository.getFeatureFlags().map { it.delegatedAuth }.distinctUntilChanged())
}
