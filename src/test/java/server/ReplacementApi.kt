package server

import android.app.Application
import app.api2.ShopApi
import app.identity.AppIdentityProvider
import app.network.NetworkConnectivity
import kotlinx.coroutines.flow.AbstractFlow
import kotlinx.coroutines.flow.FlowCollector
import ui.AuthCurrentUserFlow

/** The app's ShopApi pointed at the replacement backend, with no attestation service and nobody signed in. */
object ReplacementApi {
    /** No attestation service here: every sign-in goes without its token, saying why. */
    private val identity = object : AppIdentityProvider {
        override suspend fun resolve(value: String?): String? = value?.let { "client-" + it.hashCode() }

        override suspend fun fetchAuthResult(): Result<String?> = Result.failure(IllegalStateException("no attestation service"))
    }

    private val nobody = object : AbstractFlow<AuthCurrentUserFlow.CurrentUser?>(), AuthCurrentUserFlow {
        override suspend fun collectSafely(collector: FlowCollector<AuthCurrentUserFlow.CurrentUser?>) = collector.emit(null)
    }

    fun shopApi(app: Application): ShopApi =
        ShopApi.factory.t(System.getProperty(ReplacementServers.API_URL), identity, app, NetworkConnectivity(app), nobody)
}
