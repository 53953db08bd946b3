package app.coroutine

import app.api2.ApiResponse
import app.api2.Data
import app.api2.EmptyEvent
import app.api2.FetchWithParamsWrapperCall
import app.api2.LookupLowercaseWrapperCall
import app.api2.ShopApi
import app.api2.addToWishlist
import app.remote.RemoteDataSource
import com.elvalin.mothership.model.Wishlist
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull

/**
 * The signed-in account's wishlist on the backend (through ShopApi's wishlist calls). The last
 * wishlist read is kept and handed to observers, so a screen sees adds and removes as they land.
 */
class WishlistRepository(
    private val shopApi: ShopApi,
    val dispatcher: CoroutineDispatcher
) : wishlistdata.YouTubeRepository {
    override fun wishlistFlow(key: String): Flow<Any?> = observeWishlist(key)
    private val wishlist = MutableStateFlow<Wishlist?>(null)

    /** The component's form: the ShopApi is the data source's lazily made service. */
    constructor(source: RemoteDataSource, dispatcher: CoroutineDispatcher) :
        this((source.service as Lazy<*>).value as ShopApi, dispatcher)

    /** Reads the wishlist of [storeCode]; a success becomes the one observers see. */
    suspend fun fetchWishlist(storeCode: String): ApiResponse {
        val result = LookupLowercaseWrapperCall(shopApi, storeCode).invoke()
        if (result is Data<*>) wishlist.value = result.data as Wishlist
        return result
    }

    /** Adds [productId] to the wishlist, then reads it back. */
    suspend fun add(storeCode: String, productId: String): ApiResponse {
        val result = shopApi.addToWishlist(storeCode, productId).invoke()
        if (result is Data<*> || result is EmptyEvent) fetchWishlist(storeCode)
        return result
    }

    /**
     * Removes [productId]'s line from the wishlist (read first when none is held), then reads it
     * back. A product not on the wishlist gives the read's result unchanged.
     */
    suspend fun load(storeCode: String, productId: String): ApiResponse {
        val current = wishlist.value ?: (fetchWishlist(storeCode) as? Data<*>)?.data as? Wishlist
            ?: return fetchWishlist(storeCode)
        val line = current.items.orEmpty().firstOrNull { it.product?.sku == productId || it.product?.id == productId }
            ?: return Data(current)
        val result = FetchWithParamsWrapperCall(shopApi, storeCode, current.id.orEmpty(), line.lineItemId.orEmpty()).invoke()
        if (result is Data<*> || result is EmptyEvent) fetchWishlist(storeCode)
        return result
    }

    fun getWishlist(storeCode: String): Flow<Wishlist> = wishlist.filterNotNull()

    fun observeWishlist(storeCode: String): Flow<Wishlist> = getWishlist(storeCode)
}
