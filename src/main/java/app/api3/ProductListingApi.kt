package app.api3

import com.elvalin.mothership.model.ProductListingModel
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * encoded = true inserts the slug as given, so it must already be percent-encoded, and any slash
 * in it adds path segments. destination is required; null filters are omitted.
 */
interface ProductListingApi {
    /**
     * Fetch a product listing from the Mothership API
     *
     * @param storeCode The store code, e.g. GB
     * @param productListingSlug The slug of the product listing
     */
    @GET("api/content/{storeCode}/productlisting/{productListingSlug}")
    suspend fun getProductListing(
        @Path("storeCode") storeCode: String,
        @Path("productListingSlug", encoded = true) productListingSlug: String,
        @Query("colour") colour: String?,
        @Query("shade") shade: String?,
        @Query("category") category: String?,
        @Query("priceBracket") priceBracket: String?,
        @Query("destination") destination: String,
    ): Response<ProductListingModel>
}
