package app.api3

import com.elvalin.mothership.model.ProductCategoryPage
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The page ID goes in the pageId query parameter, not a path segment.
 */
interface ProductCategoryPageApi {
    /** Fetch a PCP from the Mothership API by its ID */
    @GET("catalog/{storeCode}/pcp")
    suspend fun getProductCategoryPage(
        @Path("storeCode") storeCode: String,
        @Query("pageId") pageId: String,
    ): Response<ProductCategoryPage>
}
