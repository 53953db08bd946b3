/*
 * Holds the shop landing's state and turns hero carousel, recommendation and customer data into
 * one ShopLandingDataModel published as Success. loadShopLandingData feeds createConstantsData,
 * which maps categories and trims each product list to at most ten entries. Missing recommendation
 * parts become empty lists or objects whose fields are all null. The built model is kept in
 * shopData, so cachedShopLandingData can return it while a later load runs.
 */
package app.shop3

import account.model.CustomerProfile
import account.model.IconicLooks
import account.model.SkincareRoutine
import app.account3.RecommendationData
import app.auth.remote.AuthRepository
import app.coroutine.WishlistRepository
import app.featureflags.FeatureFlagsRepository
import app.herocarousel.model.HeroCarouselData
import logging.AppLogger
import app.preferences.ContextHolder
import app.prefs.sync.SettingsRepository
import app.prefs.sync.Success
import app.prefs.sync.UiState
import app.process.CountryCodeItemBinding
import app.shop.ProductListingData
import app.shop.ShopLandingDataModel
import app.shop.ShopStore
import app.util3.AppServices
import kotlinx.coroutines.flow.MutableStateFlow

open class ShopLandingViewModel(
    shopRepository: ShopStore,
    userDataStoreRepository: SettingsRepository,
    featureFlagRepository: FeatureFlagsRepository,
    accountRepository: AuthRepository,
    wishlistRepository: WishlistRepository,
    val shopLandingDataUseCase: CountryCodeItemBinding,
    val getAnalysesUseCase: ContextHolder,
) : SessionViewModel(
    userDataStoreRepository,
    featureFlagRepository,
    shopRepository,
    accountRepository,
    wishlistRepository,
) {

    /**
     * Null until a load starts; after that it holds Loading, Success with the built model, or
     * Failed.
     */
    val landingState = MutableStateFlow<UiState<*>?>(null)
    val userData = userDataStoreRepository.observeLocale()
    private var shopData: ShopLandingDataModel? = null

    // Keeps at most the first 10 entries of a listing
    private fun <T> reduceProductListing(value: List<T>?): List<T>? {
        AppLogger.debug("reduceProductListing: initial ${value?.size}")
        // True only when the list exists and has more than 10 items. For example, 14 items give
        // the first 10, while null or 7 items come back unchanged.
        return if (value.let { it?.size }?.let { it > 10 } == true) {
            value?.subList(0, 10)
        } else {
            value
        }
    }

    fun createConstantsData(
        heroCarouselData: HeroCarouselData,
        recommendationData: RecommendationData? = null,
        customerProfileData: CustomerProfile? = null
    ) {
        val mapper = AppServices(15)
        // Each category is mapped to the menu entry type and collected into a new ArrayList.
        val categoryList = heroCarouselData.categoryList.mapTo(ArrayList()) {
            mapper.map(it)
        }
        // take with the full size copies every entry into a new read-only list, so the model does
        // not hold the ArrayList.
        val categoryListCopy = categoryList.take(categoryList.size)
        val mainProductListing = heroCarouselData.productListing.let { item ->
            item.mapNotNull {
                // Listings without a title are dropped, and a missing slug becomes an empty
                // string.
                if (it.title != null) {
                    ProductListingData(
                        it.title,
                        it.slug ?: "",
                        null,
                        reduceProductListing(it.products)
                    )
                } else {
                    null
                }
            }
        }

        // Missing complexion recommendations become an empty list rather than null.
        val mainEyeshadowListing = reduceProductListing(recommendationData?.complexionRecommendation)
            .let {
                it ?: emptyList()
            }
        val skincareRoutineAm =
            reduceProductListing(recommendationData?.skincareRoutine?.routine)
        val skincareRoutinePm =
            reduceProductListing(recommendationData?.skincareRecommendations)
        // A missing iconic look falls back to IconicLooks with both fields null.
        val iconicLookData = recommendationData?.iconicLook ?: IconicLooks(null, null)
        // Keeps the routine's skin type with the trimmed AM list; no routine gives
        // SkincareRoutine(null, null).
        val skinCareRoutineData =
            recommendationData?.skincareRoutine?.let {
                SkincareRoutine(
                    it.skinType,
                    skincareRoutineAm
                )
            } ?: SkincareRoutine(null, null)

        val skinCarePmData =
            skincareRoutinePm ?: emptyList()
        val customerProfile = customerProfileData?.zalnoRo
        shopData = ShopLandingDataModel(
            heroCarouselPrimary = heroCarouselData.heroImagesList,
            productPager = mainProductListing,
            shadeFinderList = categoryListCopy,
            iconicLookData = iconicLookData,
            eyeshadowComplexionList = mainEyeshadowListing,
            skinCareAm = skinCareRoutineData,
            skinCarePm = skinCarePmData,
            customerProfile = customerProfile
        ) // end of data model constants
        // shopData is set first, so cachedShopLandingData already returns this model when Success
        // is published.
        landingState.value = Success(shopData)
    }

    /** The last shop landing data the wish-list transform gave (re-marked on the next change). */
    var cachedData: app.herocarousel.model.HeroCarouselResult? = null

    /** The saved customer (null before one is saved), whose profile the landing shows. */
    val customerProfileFlow = userDataStoreRepository.observeUser()

    /** The landing the last load built (null before one was), shown again while the next loads. */
    val cachedShopLandingData: ShopLandingDataModel? get() = shopData

    /** The landing's load ([loadShopLandingData]) under the name the shop landing's loader calls. */
    fun fetchShopLandingData(dispatcher: kotlinx.coroutines.CoroutineDispatcher) = loadShopLandingData(dispatcher)
}
