package app.coroutine

import app.api2.ApiResponse
import app.api2.Data
import app.api2.ShopApi
import app.remote.RemoteDataSource
import app.storepicker.StorePickerParams
import com.elvalin.mothership.model.Wishlist
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The signed-in account's wishlist on the backend (through ShopApi's wishlist calls). The last
 * wishlist read is kept and handed to observers, so a screen sees adds and removes as they land.
 */
class WishlistRepository(
    private val shopApi: ShopApi,
    val dispatcher: CoroutineDispatcher
) : wishlistdata.YouTubeRepository {
    override fun wishlistFlow(key: String): Flow<Any?> = observeWishlist(key)
    /** The backend's wishlist calls; the wishlist they last read is the one observers see. */
    private val remote = StorePickerParams(shopApi)
    private val wishlist = remote.wishlist

    /** The component's form: the ShopApi is the data source's lazily made service. */
    constructor(source: RemoteDataSource, dispatcher: CoroutineDispatcher) :
        this((source.service as Lazy<*>).value as ShopApi, dispatcher)

    /** Reads the wishlist of [storeCode]; a success becomes the one observers see. */
    suspend fun fetchWishlist(storeCode: String): ApiResponse = remote.selectStore(storeCode)

    /** Adds [productId] to the wishlist, then reads it back. */
    suspend fun add(storeCode: String, productId: String): ApiResponse = remote.loadStore(storeCode, productId)

    /**
     * Removes [productId]'s line from the wishlist (read first when none is held), then reads it
     * back. A product not on the wishlist gives the read's result unchanged.
     */
    suspend fun load(storeCode: String, productId: String): ApiResponse {
        val current = wishlist.value ?: (fetchWishlist(storeCode) as? Data<*>)?.data as? Wishlist
            ?: return fetchWishlist(storeCode)
        val line = current.items.orEmpty().firstOrNull { it.product?.sku == productId || it.product?.id == productId }
            ?: return Data(current)
        return remote.updateStore(storeCode, current.id.orEmpty(), line.lineItemId.orEmpty())
    }

    /** The wishlist as observers see it; none held yet (signed out) is an empty one. */
    fun getWishlist(storeCode: String): Flow<Wishlist> = wishlist.map { it ?: Wishlist() }

    fun observeWishlist(storeCode: String): Flow<Wishlist> = getWishlist(storeCode)
}
