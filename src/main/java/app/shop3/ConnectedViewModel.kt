package app.shop3

import app.account2.AppHelper
import app.auth.remote.AuthRepository
import app.coroutine.WishlistRepository
import app.featureflags.FeatureFlagsRepository
import app.network.NetworkConnectivity
import app.prefs.sync.SettingsRepository
import app.shop.ShopStore
import kotlinx.coroutines.flow.MutableStateFlow
import com.elvalin.mothership.model.Account

/**
 * Forwards the repositories in ProductViewModel's order, which differs from this constructor's
 * order. connectivityMonitor goes only to productFeed.
 */
class ConnectedViewModel(
    shopRepository: ShopStore,
    userDataStoreRepository: SettingsRepository,
    accountRepository: AuthRepository,
    featureFlagRepository: FeatureFlagsRepository,
    wishlistRepository: WishlistRepository,
    connectivityMonitor: NetworkConnectivity
) : ProductViewModel(
    userDataStoreRepository,
    featureFlagRepository,
    shopRepository,
    accountRepository,
    wishlistRepository
) {
    /**
     * Starts null, so collectors must handle null until a shop is set.
     */
    val shopFlow = MutableStateFlow<app.shop3.Shop?>(null)

    val accountFlow = MutableStateFlow<Account?>(null)

    val productFeed = AppHelper(
        dataStoreRepository = userDataStoreRepository,
        shopRepository = shopRepository,
        connectivityMonitor = connectivityMonitor,
        wishlistRepository = wishlistRepository
    )
    /**
     * Starts at -1, outside any valid index, until a selection is made.
     */
    var selectedIndex: Int = -1
    var query: String? = null

    /** The product suggestions for the search query as they load (AppEventCollector kind 14 sets it). */
    val suggestionsState = MutableStateFlow<app.prefs.sync.UiState<*>?>(null)
}
