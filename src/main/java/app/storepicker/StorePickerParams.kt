package app.storepicker

import app.api2.ApiResponse
import app.api2.Data
import app.api2.EmptyEvent
import app.api2.FetchWithParamsWrapperCall
import app.api2.LookupLowercaseWrapperCall
import app.api2.ShopApi
import app.api2.addToWishlist
import com.elvalin.mothership.model.Wishlist
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The wishlist calls of the shop backend for a store (the wishlist api's three calls): read the
 * wishlist ([selectStore]), add a product ([loadStore]) and remove a line ([updateStore]). A change
 * that lands reads the wishlist back, and every wishlist read is kept in [wishlist].
 */
class StorePickerParams(private val shopApi: ShopApi) {
    val wishlist = MutableStateFlow<Wishlist?>(null)

    /** Reads the wishlist of [storeCode]; a success becomes the one kept. */
    suspend fun selectStore(storeCode: String): ApiResponse {
        val result = LookupLowercaseWrapperCall(shopApi, storeCode).invoke()
        if (result is Data<*>) wishlist.value = result.data as Wishlist
        return result
    }

    /** Adds [productId] to the wishlist of [storeCode], then reads it back. */
    suspend fun loadStore(storeCode: String, productId: String): ApiResponse {
        val result = shopApi.addToWishlist(storeCode, productId).invoke()
        if (result is Data<*> || result is EmptyEvent) selectStore(storeCode)
        return result
    }

    /** Removes the line [lineItemId] of the wishlist [wishlistId] of [storeCode], then reads it back. */
    suspend fun updateStore(storeCode: String, wishlistId: String, lineItemId: String): ApiResponse {
        val result = FetchWithParamsWrapperCall(shopApi, storeCode, wishlistId, lineItemId).invoke()
        if (result is Data<*> || result is EmptyEvent) selectStore(storeCode)
        return result
    }
}
