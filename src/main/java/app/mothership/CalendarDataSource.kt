package app.mothership

import android.content.Context
import app.network.NetworkConnectivity
import app.search.ApiConfig

/**
 * The calendar feeds' remote source. The component assigns every slot after construction,
 * because the lazy api is handed this instance itself.
 */
class CalendarDataSource {
    lateinit var apiSettings: ApiConfig
    lateinit var context: Context
    lateinit var connectivityMonitor: NetworkConnectivity
    lateinit var api: Lazy<*>
    lateinit var responseMapper: Any
    lateinit var requestMapper: Any
    lateinit var listMapper: Any
    lateinit var itemMapper: Any
    lateinit var errorMapper: Any

    /**
     * The calendar api clients the lazy [api] holds (the component's c_2 kind 9): those of the
     * process's ShopApi, made from this source's api settings, context and connectivity monitor,
     * with the settings' current user as the signed-in user.
     */
    fun apiClients(): app.gifs.api.GifApiClients = app.api2.ShopApi.factory.t(
        System.getProperty("magic.api.url", "https://api.shop.example"),
        apiSettings.appIdentityProvider,
        context,
        connectivityMonitor,
        app.api2.CurrentUserOf(apiSettings.currentUser),
    ).apiClients()
}
