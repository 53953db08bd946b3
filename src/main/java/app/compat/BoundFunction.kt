package app.compat

import android.content.Context
import app.api2.ShopApi
import app.binding.MothershipApi
import app.network.NetworkConnectivity
import app.search.ApiConfig
import kotlinx.coroutines.flow.FlowCollector
import ui.AuthCurrentUserFlow

/**
 * The account source's backend client, made on first use (the component hands it to a lazy).
 * [kind] 22 is the account calls' ShopApi, made from the slots the component fills on the
 * [MothershipApi] it is bound to: the api settings (featureKey), the application context
 * (featureEnabled) and the connectivity monitor (mode), with the settings' current user as the
 * signed-in user.
 */
class BoundFunction(@JvmField val kind: Int, @JvmField val target: Any?) : () -> Any {
    override fun invoke(): Any = when (kind) {
        22 -> {
            val source = target as MothershipApi
            val settings = source.featureKey as ApiConfig
            ShopApi.factory.t(
                System.getProperty("magic.api.url", "https://api.shop.example"),
                settings.appIdentityProvider,
                source.featureEnabled as Context,
                source.mode as NetworkConnectivity,
                object : AuthCurrentUserFlow {
                    override suspend fun collect(collector: FlowCollector<AuthCurrentUserFlow.CurrentUser?>) {
                        settings.currentUser.collect { collector.emit(it as AuthCurrentUserFlow.CurrentUser?) }
                    }
                },
            )
        }
        else -> throw AssertionError(kind)
    }
}
