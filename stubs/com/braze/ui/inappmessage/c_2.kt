// Stands in for the merged lambda class c_2 of the obfuscated code (its kinds are unrelated lambdas
// that share the class); kind 9 is the calendar data source's api clients (app.mothership.CalendarDataSource
// makes them); kind 7 is the upcoming date picker's dates (app.sync.PickerDates); kind 13 is here: Algolia's default host list for the in-tree
// search.SearchClient (target); kind 18 is a result item's click (app.defaults.QuestionResultItemData.onClick); kind 12 is the app component's wishlist source's backend client (the
// ShopApi made from the app.remote.RemoteDataSource target's api config, context and connectivity
// monitor, as app.api.ApiServiceFactory makes the content source's). With the system property magic.search.url set (the replacement
// search server), that URL is the one host; otherwise the client's hosts for its application id:
// the DSN host for reads, the main host for writes, then the three fallback hosts in random order.
@file:Suppress("ClassName")

package com.braze.ui.inappmessage

import com.algolia.client.configuration.CallType
import com.algolia.client.configuration.Host
import java.net.URI
import search.SearchClient

class c_2(val kind: Int, val target: Any?) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        12 -> wishlistApi(target as app.remote.RemoteDataSource)
        13 -> defaultHosts((target as SearchClient).appId)
        7 -> (target as app.sync.PickerDates).pickerDates()
        9 -> (target as app.mothership.CalendarDataSource).apiClients()
        18 -> (target as app.defaults.QuestionResultItemData).onClick()
        else -> throw UnsupportedOperationException("c_2 kind $kind")
    }

    private fun wishlistApi(source: app.remote.RemoteDataSource): app.api2.ShopApi {
        val settings = source.config as app.search.ApiConfig
        return app.api2.ShopApi.factory.t(
            System.getProperty("magic.api.url", "https://api.shop.example"),
            settings.appIdentityProvider,
            source.primary as android.content.Context,
            source.secondary as app.network.NetworkConnectivity,
            object : ui.AuthCurrentUserFlow {
                override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<ui.AuthCurrentUserFlow.CurrentUser?>) {
                    settings.currentUser.collect { collector.emit(it as ui.AuthCurrentUserFlow.CurrentUser?) }
                }
            },
        )
    }

    private fun defaultHosts(appId: String): List<Host> {
        System.getProperty("magic.search.url")?.takeIf { it.isNotBlank() }?.let { url ->
            val uri = URI(url)
            return listOf(Host(uri.host, null, uri.scheme ?: "http", uri.port.takeIf { it > 0 }))
        }
        return listOf(
            Host("$appId-dsn.algolia.net", CallType.Read),
            Host("$appId.algolia.net", CallType.Write),
        ) + listOf(
            Host("$appId-1.algolianet.com"),
            Host("$appId-2.algolianet.com"),
            Host("$appId-3.algolianet.com"),
        ).shuffled()
    }
}
