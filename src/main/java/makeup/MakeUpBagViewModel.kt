package makeup

import androidx.lifecycle.viewModelScope
import app.auth.remote.AuthRepository
import app.result2.ErrorState
import app.result2.LoadState
import app.result2.SuccessResult
import app.shop.product.FragranceProduct as BundleProduct
import app.shop.product.ProductDetails as FragranceProduct
import app.shop.product.ProductItem
import app.shop.product.ShadedProduct
import app.shop.product.StandardProduct
import app.shop.ShopStore
import api.ApiError as ErrorInfo
import app.featureflags.FeatureFlagsRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import app.shop.product.WishlistMarks
import kotlinx.coroutines.launch
import logging.AppLogger
import app.prefs.sync.SettingsRepository
import app.shop3.ProductViewModel as VirtualMakeupStudioViewModel
import app.coroutine.WishlistRepository
import java.util.LinkedHashMap

/**
 * Bag slice of the virtual makeup studio view model.
 *
 * Adds products to the bag, tracks every successful add and applies the user's
 * wishlist flags to product cards.
 */
class MakeUpBagViewModel(
    settingsRepository: SettingsRepository,
    featureFlagsRepository: FeatureFlagsRepository,
    val shopStore: ShopStore,
    authRepository: AuthRepository,
    wishlistRepository: WishlistRepository
) : VirtualMakeupStudioViewModel(settingsRepository, featureFlagsRepository, shopStore, authRepository, wishlistRepository) {
    /**
     * Null means the flags are not loaded yet. Once a non-null map is stored, it is never
     * reloaded.
     */
    var productFlags: Map<String, Boolean>? = null
    /**
     * Keyed by handle. Adding the same handle again replaces the entry, and the earlier job is not
     * cancelled.
     */
    var pendingJobs: MutableMap<String, Job> = LinkedHashMap()

    override fun onCleared() {
        pendingJobs.clear()
        super.onCleared()
    }

    /**
     * Adds a product to the bag by its [sku], falling back to its [handle];
     * a successful add starts the add-to-bag tracking for [handle].
     */
    suspend fun addProductToBag(sku: String?, handle: String?): LoadState {
        // The cached lookup by SKU is tried first. A null SKU or a cache miss falls through to
        // loading by handle.
        val stateResult = if (sku != null) {
            addProductToBasket(sku)
        } else {
            null
        }
        // With no cached result and no handle, the add fails with an empty error message.
        val result = stateResult ?: if (handle == null) {
            ErrorState(ErrorInfo(message = ""))
        } else {
            addToBasketUseCase.loadShopDetails(getStoreId(), handle)
        }

        // Tracking needs both a success and a non-null handle, even when the SKU path succeeded.
        if (result is SuccessResult) {
            AppLogger.log("trackAddToBag for $handle")
            if (handle != null) {
                // The job is launched separately, so the add returns without waiting for tracking.
                // The position is always 0. The product is fetched by its SKU (the page's handle
                // names no product in the shop's index) when the page gave one.
                val job = viewModelScope.launch { TrackAddToBagCoroutine(this@MakeUpBagViewModel, sku ?: handle, 0)() }
                pendingJobs[handle] = job
            }
        }
        return result
    }

    /**
     * Marks [productCard] as on or off the wishlist of [item], loading the flags once.
     */
    suspend fun applyProductFlags(item: String, productCard: FragranceProduct): FragranceProduct {
        var productCard = productCard
        if (this.productFlags == null) {
            // Only the first emission is read. An empty flow leaves the cache unset, so the next
            // call tries again.
            val flags = wishlistRepository.loadFlags(item).firstOrNull()
            if (flags != null) {
                this.productFlags = flags
            }
        }
        val flags2 = this.productFlags

        if (flags2 != null) {
            // The presence of the key decides the flag, not its value. For example, {"p1" to
            // false} still marks p1 as on the wishlist.
            val flag = flags2[productCard.url] != null
            // Product types not listed here are returned unchanged.
            when (productCard) {
                is StandardProduct -> productCard = productCard.withOnWishList(flag)
                is ShadedProduct -> productCard = productCard.withOnWishList(flag)
                is ProductItem -> productCard = productCard.copy(onWishList = flag)
                is BundleProduct -> productCard = productCard.withOnWishList(flag)
            }
        }
        return productCard
    }
}

/** The wish list of the store [storeCode] as product id -> true (only the keys count). */
private fun WishlistRepository.loadFlags(storeCode: String): Flow<Map<String, Boolean>> =
    observeWishlist(storeCode).map { list -> list.items.orEmpty().mapNotNull { it.product?.id }.associateWith { true } }

/** The card with its wish-list flag set to [flag] (a copy; WishlistMarks knows each card kind). */
private fun FragranceProduct.withOnWishList(flag: Boolean): FragranceProduct =
    WishlistMarks.withOnWishList(this, flag) as FragranceProduct
