package app.api3

import com.elvalin.mothership.model.Wishlist
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * The getWishlist path ends in a slash, which Retrofit keeps, so it is a different URL from the
 * one without it. Adding takes a productId, but removing needs the wishlistId and lineItemId.
 */
interface WishlistApi {
    // Get the wishlist of a user from the Mothership API
    @GET("api/resources/{storeCode}/wishlist/")
    suspend fun getWishlist(
        @Header("Authorization") authorization: String,
        @Path("storeCode") storeCode: String,
    ): Response<Wishlist>

    // Add a product to the wishlist
    @PUT("api/resources/{storeCode}/wishlist/{productId}")
    suspend fun addWishlistItem(
        @Header("Authorization") authorization: String,
        @Path("storeCode") storeCode: String,
        @Path("productId") productId: String,
    ): Response<Unit>

    // Remove a product from the wishlist
    @DELETE("api/resources/{storeCode}/wishlist/{wishlistId}/{lineItemId}")
    suspend fun removeWishlistItem(
        @Header("Authorization") authorization: String,
        @Path("storeCode") storeCode: String,
        @Path("wishlistId") wishlistId: String,
        @Path("lineItemId") lineItemId: String,
    ): Response<Unit>
}
