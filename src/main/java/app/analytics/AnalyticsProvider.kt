/*
 * Creates and holds the analytics objects: a TypedHolder of settings, an AnalyticsTracker fed by
 * feature flags, a BrazeTracker and a DualSlotHolder over the settings repository. Init builds one
 * SupervisorJob scope and shares it with all three, after creating the PlatformAdapter and calling
 * SdkInit.initialize(). Both trackers get this provider and read userSettings from it, and
 * DualSlotHolder gets onUserIdUpdate and onTrackingConsentUpdate as callbacks. The extra getters
 * expose the same objects under other names.
 */
package app.analytics

import android.content.Context
import app.compat.PlatformAdapter
import app.dispatch.AnalyticsTracker
import app.featureflags.FeatureFlagsRepository
import app.prefs.sync.SettingsRepository
import app.process.DualSlotHolder
import app.startup.SdkInit
import app.ui.TypedHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

class AnalyticsProvider(
    userDataStoreRepository: SettingsRepository,
    featureFlagRepository: FeatureFlagsRepository,
    context: Context,
) {
    val userSettings = TypedHolder()
    val brazeTracker: BrazeTracker
    val featureFlagSync: AnalyticsTracker
    private val userSync: DualSlotHolder

    val dispatcher: PlatformAdapter

    // The names callers read: the Snowplow tracker, the screen/consent state and the settings holder.
    val tracker: AnalyticsTracker get() = featureFlagSync
    /**
     * trackingState, screenState and settings all return userSettings, so they are one object and
     * not three.
     */
    val trackingState: TypedHolder get() = userSettings
    val screenState: TypedHolder get() = userSettings
    val contextHolder: DualSlotHolder get() = userSync
    /** The tracking switch (the consent handler's name for [userSettings]). */
    val settings: TypedHolder get() = userSettings
    /** The Snowplow tracker (the consent handler's name for [featureFlagSync]). */
    val snowplow: AnalyticsTracker get() = featureFlagSync

    init {
        // SupervisorJob keeps one failed child coroutine from cancelling the others launched in
        // this shared scope.
        val scope = CoroutineScope(SupervisorJob())

        dispatcher = PlatformAdapter()
        SdkInit.initialize()

        featureFlagSync = AnalyticsTracker(this, featureFlagRepository, scope)
        brazeTracker = BrazeTracker(this, context, scope)

        userSync = DualSlotHolder(userDataStoreRepository, scope, ::onUserIdUpdate, ::onTrackingConsentUpdate)
    }

    private fun onUserIdUpdate(userId: String) {
        app.image.ReceiverDispatchFunction(1, this, AnalyticsProvider::class.java, "onUserIdUpdate", "onUserIdUpdate(Ljava/lang/String;)V", 0, 3).invoke(userId)
    }

    private fun onTrackingConsentUpdate(isEnabled: Boolean) {
        app.image.ReceiverDispatchFunction(1, this, AnalyticsProvider::class.java, "onTrackingConsentUpdate", "onTrackingConsentUpdate(Z)V", 0, 4).invoke(isEnabled)
    }

    companion object {
        /** The application's provider, from its component (the entry point the listings use). */
        @JvmStatic
        fun getInstance(context: Context): AnalyticsProvider =
            dagger.hilt.EntryPoints.get(context.applicationContext, app.shop.listing.ListingEntryPoint::class.java).settings
    }
}
