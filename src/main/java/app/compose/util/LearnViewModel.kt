package app.compose.util

import app.account2.AppHelper
import app.auth.remote.AuthRepository
import app.coroutine.WishlistRepository
import app.featureflags.FeatureFlagsRepository
import app.learn.ui.LearnDependencies
import app.network.NetworkConnectivity
import app.prefs.sync.SettingsRepository
import app.prefs.sync.UiState
import app.shop.ShopStore
import app.shop3.ProductViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import search2.SearchRepository

class LearnViewModel(shopRepository: ShopStore
                     , userDataStoreRepository: SettingsRepository
                     , accountRepository: AuthRepository
                     , featureFlagRepository: FeatureFlagsRepository
                     , wishlistRepository: WishlistRepository
               , learnRepository: LearnDependencies
               , connectivityMonitor: NetworkConnectivity)
    : ProductViewModel(userDataStoreRepository, featureFlagRepository, shopRepository, accountRepository, wishlistRepository) {

    val pendingState = MutableStateFlow<UiState<Any?>?>(null)

    // repositories
    val learnRepositoryLazy = lazy {
        // Built on the first read of value. Kotlin's default lazy mode is synchronized, so
        // concurrent first reads share one instance.
        SearchRepository(userDataStoreRepository
                , learnRepository
                , connectivityMonitor
        )
    }
    /**
     * Unlike the search repository, this is built eagerly with the view model.
     */
    val contentRepository = AppHelper(userDataStoreRepository
            , shopRepository
            , connectivityMonitor
            , wishlistRepository)

    /**
     * LoadLinkAction and CollectContentAction both write here, so the last writer wins.
     */
    val resultState = MutableStateFlow<UiState<Any?>?>(null)

    /** The learn content the content page shows ([loadLearnContent]). */
    val learnContentFlow = MutableStateFlow<Any?>(null)

    /**
     * Fetches the learn content [contentId] into [learnContentFlow]: the video, or the index's
     * error; offline or not found leaves the state unchanged.
     */
    suspend fun loadLearnContent(contentId: String) {
        when (val result = learnRepositoryLazy.value.fetchVideos(contentId)) {
            is search2.VideoSuccess -> result.videos.firstOrNull { it.id == contentId }?.let { learnContentFlow.value = it }
            is search2.VideoError -> learnContentFlow.value = app.prefs.sync.Error(result.error)
            else -> {}
        }
    }

    /** The shop the content page's products come from (the constructor's repository). */
    private val shoppableShop = shopRepository

    /** The products of the shown learn content ([loadShoppableProducts]). */
    val shoppableProductsFlow = MutableStateFlow<Any?>(null)

    /**
     * Fetches the products [productIds] of a learn content into [shoppableProductsFlow] in their
     * order: Success with the products found, or the error of the first that failed when none was.
     */
    suspend fun loadShoppableProducts(productIds: List<String>) {
        val storeId = getStoreId()
        val products = ArrayList<app.shop.product.BaseModel>()
        var firstError: api.ApiError? = null
        for (id in productIds) {
            when (val result = shoppableShop.fetchProduct(storeId, id)) {
                is shop.page.result.ProductSuccess -> products.add(result.product)
                is shop.page.result.ProductError -> if (firstError == null) firstError = result.requestError
                else -> {}
            }
        }
        val error = firstError
        shoppableProductsFlow.value = if (products.isEmpty() && error != null) app.prefs.sync.Error(error) else app.prefs.sync.Success(products)
    }
}
