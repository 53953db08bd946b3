package app.api3

import com.elvalin.mothership.model.MyLook
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Both calls share one path: PUT writes the user's My Look and GET reads it back. The PUT returns
 * no body, so stored values are only seen through getMyLook.
 */
interface MyLookApi {
    /**
     * Save Beauty Computer result as a My Look
     *
     * @param storeCode The store code, e.g. GB
     * @param myLook My Look model created from Beauty Computer results
     * @param authorization Authorization token
     */
    @PUT("api/resources/{storeCode}/mylook")
    suspend fun updateMyLook(
        @Header("Authorization") authorization: String,
        @Path("storeCode") storeCode: String,
        @Body myLook: MyLook?,
    ): Response<Unit>

    /**
     * Fetch logged-in user's My Look from the Mothership API
     *
     * @param storeCode The store code, e.g. GB
     * @param authorization Access token
     */
    @GET("api/resources/{storeCode}/mylook")
    suspend fun getMyLook(
        @Header("Authorization") authorization: String,
        @Path("storeCode") storeCode: String,
    ): Response<MyLook>
}
