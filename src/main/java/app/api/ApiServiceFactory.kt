package app.api

import app.api2.ShopApi
import app.content.ContentDataSource
import kotlinx.coroutines.flow.FlowCollector
import ui.AuthCurrentUserFlow

/**
 * Makes a data source's backend client on first use (the component hands it to a lazy). [kind] 4
 * is the content source's: the process's ShopApi, made from the source's api settings, context and
 * connectivity monitor, with the settings' current user as the signed-in user.
 */
class ApiServiceFactory(@JvmField val kind: Int, @JvmField val target: Any?) : () -> Any {
    override fun invoke(): Any = when (kind) {
        4 -> {
            val source = target as ContentDataSource
            val settings = source.apiSettings
            ShopApi.factory.t(
                System.getProperty("magic.api.url", "https://api.shop.example"),
                settings.appIdentityProvider,
                source.context,
                source.connectivityMonitor,
                object : AuthCurrentUserFlow {
                    override suspend fun collect(collector: FlowCollector<AuthCurrentUserFlow.CurrentUser?>) {
                        settings.currentUser.collect { collector.emit(it as AuthCurrentUserFlow.CurrentUser?) }
                    }
                },
            )
        }
        else -> throw IllegalArgumentException("no api service of kind $kind")
    }
}
