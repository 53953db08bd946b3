package app.api3

import com.elvalin.mothership.model.IconicLooksResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

/**
 * authorization is non-null here, unlike VallaTixApi, so this request always carries the
 * header.
 */
interface IconicLooksApi {
    /**
     * Fetch products suggested for an Iconic Look selection
     *
     * @param storeCode The store code, e.g. GB
     * @param authorization An access token
     */
    @GET("api/resources/{storeCode}/products-for-iconic-look")
    suspend fun getIconicLooks(
        @Path("storeCode") storeCode: String,
        @Header("Authorization") authorization: String,
    ): Response<IconicLooksResponse>
}
