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

    /** The search screen's results: Loading while a query runs, then its outcome. */
    val searchResults = MutableStateFlow<app.prefs.sync.UiState<*>?>(null)

    /** The products the search screen shows before a query (the query texts are [suggestionsState]). */
    val suggestions = MutableStateFlow<app.prefs.sync.UiState<*>?>(null)

    /**
     * One outcome of the product search for [query] into [searchResults]: the found products, the
     * request's error, or offline when no answer came. A search that finds products is kept as the
     * query to restore.
     */
    fun handlePagination(result: Any?, query: String) {
        searchResults.value = when (result) {
            is shop.page.result.ListSuccess -> {
                val items = result.list.filterIsInstance<app.shop.product.BaseModel>()
                if (items.isNotEmpty()) this.query = query
                app.prefs.sync.Success(app.shop.search.SearchStateData.ProductListData(items))
            }
            is shop.page.result.ListError -> app.prefs.sync.Error(result.requestError)
            else -> app.prefs.sync.NoNetwork()
        }
    }

    /** The results list's saved first visible position (-1 when none), as the result handler restores it. */
    val scrollPosition: Int get() = selectedIndex
}
