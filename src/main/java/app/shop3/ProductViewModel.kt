/*
 * Base for product screens that adds basket and wishlist actions on top of the web view model,
 * each routed through a use case built from the constructor's repositories. Basket adds check
 * connectivity first. They return the use case's LoadState or a network-error state, and the SKU
 * variant reports through its own state flow. Wishlist adds and removes each create a flow that
 * starts at Loading and that the use case writes into. getLocaleCode, getAuthToken and getStoreId
 * all resolve to getLanguageCode.
 */
package app.shop3

import com.elvalin.magic.shop.data.ProductCardDataModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsProvider
import app.auth.remote.AuthRepository
import webview.WebViewModel
import app.coroutine.WishlistRepository
import app.featureflags.FeatureFlagsRepository
import logging.AppLogger
import app.mothership.data.FeedRepository
import app.network.NetworkConnectivity
import app.prefs.sync.Loading
import app.prefs.sync.ConfigBaseContinuation
import app.shop3.PendingBasketCountCollector as AppEventCollector
import app.prefs.sync.SettingsRepository
import app.prefs.sync.UiState
import app.result2.LoadState
import app.result2.NetworkError
import app.shop.ShopStore
import app.shop2.ShopDataRepository
import app.shop2.UserSessionLoader
import app.shop2.WishlistUpdater
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

abstract class ProductViewModel(
    userDataStoreRepository: SettingsRepository,
    featureFlagRepository: FeatureFlagsRepository,
    private val shopRepository: ShopStore,
    accountRepository: AuthRepository,
    val wishlistRepository: WishlistRepository
) : WebViewModel(
    featureFlagRepository,
    accountRepository,
    userDataStoreRepository,
) {

    @Inject
    lateinit var analyticsProvider: AnalyticsProvider

    /**
     * Field-injected and lateinit, so the basket methods need injection to have run; reading it
     * before then throws.
     */
    @Inject
    lateinit var connectivityMonitor: NetworkConnectivity

    internal val basketDataHolder = FeedRepository(shopRepository, userDataStoreRepository)

    internal val addToBasketUseCase = ShopDataRepository(
        shopRepository,
        userDataStoreRepository
    )

    val wishlistToggleUseCase = UserSessionLoader(wishlistRepository, userDataStoreRepository)

    val wishlistUseCase = WishlistUpdater(wishlistRepository, userDataStoreRepository)

    /**
     * Basket state shared by getBasketState and addProductToBasketBySku; the latter copies
     * whatever value it holds once the count update returns.
     */
    internal val loadingState = MutableStateFlow<UiState<*>?>(null)

    /**
     * Basket item count, starting at 0. stateFlow exposes this same LiveData.
     */
    val itemCount = MutableLiveData(0)

    /** The store the basket and the calendar feeds are read for: the saved store code. */
    suspend fun getStoreId(): String = getLanguageCode()

    /** The store code under the name the wishlist jobs read it by (the first argument of the wishlist calls). */
    suspend fun getAuthToken(): String = getLocaleCode()

    /** The basket's item count under the name the basket summary loader sets it by. */
    val stateFlow get() = itemCount

    /** The basket's store, as the basket calls name it. */
    suspend fun getLocaleCode(): String = getStoreId()

    /**
     * When offline, returns NetworkError without asking for the store code or calling the use
     * case.
     */
    suspend fun addProductToBasket(productId: String): LoadState {
        return if (connectivityMonitor.hasNetworkConnection()) {
            val basketId = getLocaleCode()
            val data = addToBasketUseCase.addToBasket(basketId, productId)
            AppLogger.debug("addProductToBasketInner $productId $data")
            data
        } else {
            NetworkError()
        }
    }

    /**
     * Each call gets a fresh flow that starts at Loading, so concurrent adds never share a result.
     */
    fun addProductToBasketBySku(sku: String, productId: String): LiveData<UiState<*>?> {
        val result = MutableStateFlow<UiState<*>?>(Loading(null))
        viewModelScope.launch {
            if (connectivityMonitor.hasNetworkConnection()) {
                val basketId = getLocaleCode()
                AppLogger.debug("addProductToBasketInner $sku")
                // The add's LoadState goes to the basket-count collector, which is handed this
                // view model.
                AppEventCollector(13, this@ProductViewModel).updateBasketCount(addToBasketUseCase.addToBasket(basketId, sku))
                // Copies loadingState as it stands after updateBasketCount returns, not the add's
                // own LoadState.
                result.value = loadingState.value
            } else result.value = ConfigBaseContinuation()
        }
        return result.asLiveData()
    }

    /** Adds the card's product to the bag by its SKU and id; the LiveData carries the request's state. */
    fun addProductToBag(data: ProductCardDataModel): LiveData<UiState<*>?> =
        addProductToBasketBySku(data.skuCode, data.productKey)

    /** A checked card's product leaves the wishlist, any other joins it; the card's checked state flips. */
    fun toggleWishlist(data: ProductCardDataModel) {
        val wishlisted = data.checkedState.value
        // The checked state flips before the request starts, so a checked card shows as unchecked
        // at once and its product is then removed.
        data.checkedState.value = !wishlisted
        if (wishlisted) removeProductFromWishlist(data.productKey) else addProductToWishlist(data.productKey)
    }

    fun addProductToWishlist(productId: String): LiveData<UiState<*>?> {
        val result = MutableStateFlow<UiState<*>?>(Loading(null))
        viewModelScope.launch {
            // The use case receives the flow and writes into it, so the caller sees Loading until
            // it does.
            wishlistUseCase.addToWishlist(productId, result)
        }
        return result.asLiveData()
    }

    fun getBasketState(): LiveData<UiState<*>?> {
        // Reset to Loading before the job starts, so observers do not keep a basket state from an
        // earlier call.
        loadingState.value = Loading(null)
        viewModelScope.launch {
            ObserveBasketJob(this@ProductViewModel).execute()
        }
        return loadingState.asLiveData()
    }

    fun removeProductFromWishlist(productId: String): LiveData<UiState<*>?> {
        val result = MutableStateFlow<UiState<*>?>(Loading(null))
        viewModelScope.launch {
            wishlistUseCase.removeFromWishlist(productId, result)
        }
        return result.asLiveData()
    }
}
